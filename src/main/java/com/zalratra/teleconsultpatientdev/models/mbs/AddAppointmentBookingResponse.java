/*
 * Maps the reply to an appointment booking. The outer object reads a single wrapper key, and
 * DataResponse gives the status flag, any error and the booked Appointment read from
 * bookingSuccess.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AddAppointmentBookingResponse {

    @Expose
    @SerializedName("addAppointmentPlato")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("status")
        private boolean status;

        @Expose
        @SerializedName("bookingSuccess")
        private Appointment appointment;

        public Appointment getAppointment() {
            return appointment;
        }

        /**
         * Returns false both when the server reports false and when the status key is missing,
         * since an absent boolean keeps its default.
         */
        public boolean isStatus() {
            return status;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
