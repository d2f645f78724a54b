/*
 * Builds the JSON body for cancelling an appointment. The constructor fixes the appointment id and
 * the cancel reason, which Gson writes under "id" and "reason_cancel".
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.cancelAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientCancelAppointmentRequest {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("reason_cancel")
    @Expose
    private String reason_cancel;

    public PatientCancelAppointmentRequest (int id, String reasonCancel) {
        this.id =id;
        this.reason_cancel = reasonCancel;
    }

}
