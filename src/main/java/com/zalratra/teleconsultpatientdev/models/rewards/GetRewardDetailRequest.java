/*
 * Request body of pk, appname, memberId and nric strings for Gson; its fields and constructor
 * match GetRewardRedeemRequest exactly.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRewardDetailRequest {
    /**
     * Four String parameters in the order pk, appname, memberId, nric; a swap still compiles and
     * sends values under the wrong keys.
     */
    public GetRewardDetailRequest(String pk, String appname, String memberId, String nric) {
        this.pk = pk;
        this.appname = appname;
        this.memberId = memberId;
        this.nric = nric;
    }

    @SerializedName("pk")
    @Expose
    private String pk;

    @SerializedName("appname")
    @Expose
    private String appname;

    @SerializedName("memberId")
    @Expose
    private String memberId;

    @SerializedName("nric")
    @Expose
    private String nric;
}
