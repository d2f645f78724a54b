/*
 * Request body that names one inpatient claim by its transactionNo, alongside the member's
 * groupCode, policyNo and nric.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteInPatientClaimRequest {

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

    /**
     * Arguments are stored in the order given, with no checks. Swapping two String arguments would
     * go unnoticed, because all four share one type.
     */
    public DeleteInPatientClaimRequest(String groupCode,
                                       String policyNo,
                                       String nric,
                                       String transactionNo){
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.transactionNo = transactionNo;
    }
}
