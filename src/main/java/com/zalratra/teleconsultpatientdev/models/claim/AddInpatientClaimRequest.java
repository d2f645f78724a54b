/*
 * Request body that pairs a member's groupCode, policyNo and nric with an InputAddInpatientClaim,
 * which is nested under the JSON key input.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddInpatientClaimRequest {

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
    @SerializedName("input")
    private InputAddInpatientClaim input;

    /**
     * All four values are stored exactly as given, with no checks. The last argument fills the
     * field named input, which gives its JSON key.
     */
    public AddInpatientClaimRequest(String groupCode, String policyNo, String nric, InputAddInpatientClaim inputAddInpatientClaim){
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.input = inputAddInpatientClaim;
    }
}
