/*
 * Gson model for one redemption record, used under the key "redeemedDetails" by both
 * GetRewardRedeemResponse and RewardData; it exposes description, reference and created.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemDetailData {

    @Expose
    @SerializedName("appName")
    private String appName;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("redeemId")
    private String redeemId;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here, so callers must format
     * it themselves.
     */
    @Expose
    @SerializedName("created")
    private String created;

    @Expose
    @SerializedName("reference")
    private String reference;

    @Expose
    @SerializedName("rewardId")
    private String rewardId;

    @Expose
    @SerializedName("userId")
    private String userId;

    public String getDescription() {
        return description;
    }

    public String getReference() {
        return reference;
    }

    public String getCreated() {
        return created;
    }
}
