/*
 * Identifies a claim by group code, policy number, NRIC and transaction number, and carries the
 * new claim content as an InputAddOutpatientClaim under the "input" key.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateOutpatientClaimRequest {

    @SerializedName("groupCode")
    @Expose
    private String groupCode;

    @SerializedName("policyNo")
    @Expose
    private String policyNo;

    @SerializedName("nric")
    @Expose
    private String nric;

    @SerializedName("transactionNo")
    @Expose
    private String transactionNo;

    @SerializedName("input")
    @Expose
    private InputAddOutpatientClaim input;

    /**
     * Stores the values as given, with no checks. The input object is kept by reference, so later
     * changes to it show up when Gson serializes the request.
     */
    public UpdateOutpatientClaimRequest(String groupCode, String policyNo, String nric, String transactionNo,
                                        InputAddOutpatientClaim input) {
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.transactionNo = transactionNo;
        this.input = input;
    }
}
