/*
 * Wraps the single email value that is serialized under the JSON key "email" to ask for a doctor's
 * details.
 */
package com.zalratra.teleconsultpatientdev.models.doctordetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorDetailRequest {
    @SerializedName("email")
    @Expose
    private String email;

    public DoctorDetailRequest(String email) {
        this.email = email;
    }
}
