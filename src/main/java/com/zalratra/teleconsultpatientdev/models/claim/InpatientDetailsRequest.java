/*
 * Request body that names one inpatient claim by groupCode, policyNo, nric and transactionNo. The
 * values are fixed in the constructor and, with no getters, are read only by Gson during
 * serialization.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InpatientDetailsRequest {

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
    @SerializedName("transactionNo")
    private String transactionNo;

    public InpatientDetailsRequest(String groupCode, String policyNo, String nric, String transactionNo) {
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.transactionNo = transactionNo;
    }
}
