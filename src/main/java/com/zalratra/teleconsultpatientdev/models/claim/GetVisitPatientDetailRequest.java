/*
 * Request body for one visit's patient detail, carrying vid, groupCode, policyNo and nric, all set
 * once by the constructor and sent under the same keys.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVisitPatientDetailRequest {
    @Expose
    @SerializedName("vid")
    private String vid;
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
     * No argument is checked; under Gson's default settings a null one is left out of the JSON.
     */
    public GetVisitPatientDetailRequest(String vid, String groupCode, String policyNo, String nric) {
        this.vid = vid;
        this.groupCode = groupCode;
        this.policyNo = policyNo;
        this.nric = nric;
    }


}
