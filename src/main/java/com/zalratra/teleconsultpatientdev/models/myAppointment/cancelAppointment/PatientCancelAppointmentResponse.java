/*
 * Holds a parsed reply to a cancel request. Gson fills the outer field from the
 * "patientCancelAppointment" key, and the caller reads success or error through the nested object.
 * The outer getter returns null when that key is absent, so check it before reading either value.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.cancelAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class PatientCancelAppointmentResponse {
    @SerializedName("patientCancelAppointment")
    @Expose
    private PatientCancelAppointmentDataResponse patientCancelAppointmentDataResponse;
    public PatientCancelAppointmentDataResponse getPatientCancelAppointmentDataResponse() {
        return patientCancelAppointmentDataResponse;
    }

    public class PatientCancelAppointmentDataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        @SerializedName("success")
        @Expose
        private Boolean success;

        /**
         * This is a boxed Boolean, so it is null when the reply has no "success" key, and unboxing
         * it straight into a boolean would throw.
         */
        public Boolean getSuccess() {
            return success;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
