/*
 * Request body for a member's claim history: the constructor sets all six fields, and Gson writes
 * them under groupCode, policyNo, nric, from, to and family.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMemberBenefitClaimHistoryRequest {
    @Expose
    @SerializedName("groupCode")
    private String groupCode;
    @Expose
    @SerializedName("policyNo")
    private String policyNo;
    @Expose
    @SerializedName("nric")
    private String nric;
    /**
     * from and to are plain strings passed through unchanged; this class neither parses them nor
     * orders them.
     */
    @Expose
    @SerializedName("from")
    private String from;
    @Expose
    @SerializedName("to")
    private String to;
    @Expose
    @SerializedName("family")
    private String family;

    public GetMemberBenefitClaimHistoryRequest(String groupCode, String policyNo, String nric, String from, String to, String family){
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.from = from;
        this.to = to;
        this.family = family;
    }
}
