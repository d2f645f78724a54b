/*
 * Carries a group code, a policy number, an NRIC and a date, which Gson writes under the JSON keys
 * named in each SerializedName annotation.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutpatientClaimOptionsRequest {

    @SerializedName("groupCode")
    @Expose
    private String groupCode;

    @SerializedName("policyNo")
    @Expose
    private String policyNo;

    @SerializedName("nric")
    @Expose
    private String nric;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Stores all four values as given, without checks; with Gson's default settings a null field
     * is left out of the JSON.
     */
    public OutpatientClaimOptionsRequest(String groupCode, String policyNo, String nric, String date) {
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
        this.date = date;
    }
}
