/*
 * Request body holding a single type string, written by Gson under the "type" key.
 */
package com.zalratra.teleconsultpatientdev.models.newappointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewAppointmentRequest {
    @SerializedName("type")
    @Expose
    private String type;

    public NewAppointmentRequest(String type) {
        this.type = type;
    }
}
