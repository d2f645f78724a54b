/*
 * Request body holding a single profession id, which Gson writes as a JSON number under
 * "profession_id".
 */
package com.zalratra.teleconsultpatientdev.models.patientcancall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPatientCanCallByProfessionIdRequest {
    @SerializedName("profession_id")
    @Expose
    private int professionId;

    public CheckPatientCanCallByProfessionIdRequest(int professionId) {
        this.professionId = professionId;
    }
}
