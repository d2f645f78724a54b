/*
 * Request body holding a single int under the JSON key "id". Because the field is primitive, it is
 * always written, including when it is 0.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDoctorsRequest {
    @SerializedName("id")
    @Expose
    private int id;

    public GetDoctorsRequest(int id) {
        this.id = id;
    }
}
