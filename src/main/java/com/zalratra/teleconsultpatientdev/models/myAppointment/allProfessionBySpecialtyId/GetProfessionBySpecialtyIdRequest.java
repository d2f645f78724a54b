/*
 * Request body with a single int specialty id, written under the JSON key "specialtyId". A default
 * of 0 is sent like any other value.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProfessionBySpecialtyIdRequest {
    @SerializedName("specialtyId")
    @Expose
    private int specialtyId;

    public GetProfessionBySpecialtyIdRequest(int specialtyId) {
        this.specialtyId = specialtyId;
    }
}
