/*
 * Request body of pk, appname, memberId and nric strings, with the same fields as
 * GetRewardDetailRequest; Gson sends them under the same four keys.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRewardRedeemRequest {

    /**
     * Argument order is pk, appname, memberId, nric; with default Gson settings a null one is left
     * out of the JSON.
     */
    public GetRewardRedeemRequest(String pk, String appname, String memberId, String nric) {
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
