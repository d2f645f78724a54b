/*
 * Wraps one AddAppointmentInput under the "input" key, giving the body {"input": {...}}. The
 * constructor keeps the object it is given rather than a copy, so later setter calls on that input
 * still change what is sent.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.patientBookAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientBookAppointmentInputRequest {
    @SerializedName("input")
    @Expose
    private AddAppointmentInput input;

    public PatientBookAppointmentInputRequest (AddAppointmentInput addAppointmentInput) {
        this.input =addAppointmentInput;
    }

}
