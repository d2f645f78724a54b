/*
 * Request body holding a single specialty id, which Gson writes as a JSON number under
 * "specialty_id".
 */
package com.zalratra.teleconsultpatientdev.models.patientcancall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPatientCanCallBySpecialtyIdRequest {

    @SerializedName("specialty_id")
    @Expose
    private int specialtyId;

    public CheckPatientCanCallBySpecialtyIdRequest(int specialtyId) {
        this.specialtyId = specialtyId;
    }
}
