/*
 * Request body that Gson writes as a single appointment_id field, set only through the constructor
 * because no setter exists.
 */
package com.zalratra.teleconsultpatientdev.models.removeAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveAppointmentRequest {
    @ SerializedName ("appointment_id")
    @ Expose
    private int appointmentId;

    public RemoveAppointmentRequest(int appointmentId) {
        this.appointmentId = appointmentId;
    }
}
