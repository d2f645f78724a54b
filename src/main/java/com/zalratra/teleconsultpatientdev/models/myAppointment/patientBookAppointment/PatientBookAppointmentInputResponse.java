/*
 * Parses the reply to a booking request in the same shape as the cancel reply. Gson reads
 * "patientBookAppointmentInput" into a nested object that exposes a success flag and an
 * ErrorResponse. Callers must null-check the outer getter before reading either value.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.patientBookAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class PatientBookAppointmentInputResponse {
    @SerializedName("patientBookAppointmentInput")
    @Expose
    private PatientBookAppointmentInputDataResponse patientBookAppointmentInputDataResponse;
    public PatientBookAppointmentInputDataResponse getPatientBookAppointmentInputDataResponse() {
        return patientBookAppointmentInputDataResponse;
    }

    public class PatientBookAppointmentInputDataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        @SerializedName("success")
        @Expose
        private Boolean success;

        /**
         * The value is boxed, so null means the reply left out "success". Compare it with
         * Boolean.TRUE instead of unboxing it.
         */
        public Boolean getSuccess() {
            return success;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
