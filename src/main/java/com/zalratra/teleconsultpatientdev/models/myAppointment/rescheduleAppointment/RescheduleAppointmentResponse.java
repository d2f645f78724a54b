/*
 * Gson target for the reschedule reply: the patientRescheduleAppointment key holds a nested object
 * with a success flag and an optional ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.rescheduleAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class RescheduleAppointmentResponse {

    @Expose
    @SerializedName("patientRescheduleAppointment")
    private PatientRescheduleAppointmentDataResponse patientRescheduleAppointmentDataResponse;
    public PatientRescheduleAppointmentDataResponse getPatientRescheduleAppointmentDataResponse() {
        return patientRescheduleAppointmentDataResponse;
    }

    public class PatientRescheduleAppointmentDataResponse implements Serializable {

        /**
         * Boxed Boolean, so an absent success key gives null, and unboxing null throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("success")
        private Boolean success;

        /**
         * Filled only when the reply contains an error key; otherwise null.
         */
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public Boolean getSuccess() {
            return success;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
