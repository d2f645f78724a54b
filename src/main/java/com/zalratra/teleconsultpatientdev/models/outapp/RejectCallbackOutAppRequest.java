/*
 * Gson request body with a patient id and a doctor id, serialized under "patient_id" and
 * "doctor_id"; its shape matches the appointment reject request.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RejectCallbackOutAppRequest {

    @SerializedName("patient_id")
    @Expose
    private String patientId;

    @SerializedName("doctor_id")
    @Expose
    private String doctorId;

    public RejectCallbackOutAppRequest(String patientId, String doctorId) {
        this.patientId = patientId;
        this.doctorId = doctorId;
    }
}
