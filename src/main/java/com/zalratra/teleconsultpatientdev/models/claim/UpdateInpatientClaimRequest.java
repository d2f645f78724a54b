/*
 * Identifies a claim by group code, policy number, NRIC and transaction number, and carries the
 * new claim content as an InputAddInpatientClaim under "input".
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInpatientClaimRequest {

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
    private InputAddInpatientClaim input;

    /**
     * Stores the values as given. The input object is kept by reference, so changes made to it
     * before serialization appear in the JSON.
     */
    public UpdateInpatientClaimRequest(String groupCode, String policyNo, String nric, String transactionNo, InputAddInpatientClaim input) {
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.transactionNo = transactionNo;
        this.input = input;
    }
}
