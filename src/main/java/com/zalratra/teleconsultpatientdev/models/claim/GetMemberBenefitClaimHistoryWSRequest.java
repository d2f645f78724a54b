/*
 * Request body for the WS variant of the claim history call; its six fields and JSON keys match
 * GetMemberBenefitClaimHistoryRequest field for field.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMemberBenefitClaimHistoryWSRequest {
    @Expose
    @SerializedName("groupCode")
    private String groupCode;
    @Expose
    @SerializedName("policyNo")
    private String policyNo;
    @Expose
    @SerializedName("nric")
    private String nric;
    @Expose
    @SerializedName("from")
    private String from;
    @Expose
    @SerializedName("to")
    private String to;
    @Expose
    @SerializedName("family")
    private String family;

    /**
     * Arguments are stored as given and none is checked, so swapped from and to values go out
     * unchanged; Gson's default settings omit null fields from the output.
     */
    public GetMemberBenefitClaimHistoryWSRequest(String groupCode, String policyNo, String nric, String from, String to, String family){
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.from = from;
        this.to = to;
        this.family = family;
    }
}
