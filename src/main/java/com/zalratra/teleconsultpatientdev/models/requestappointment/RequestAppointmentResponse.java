/*
 * Gson model for a response whose requestAppointment object holds an appointment number and an
 * error. Only the error is exposed, through getAppoinmentDataResponse().getError().
 */
package com.zalratra.teleconsultpatientdev.models.requestappointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class RequestAppointmentResponse implements Serializable {
    @SerializedName("requestAppointment")
    @Expose
    private AppoinmentDataResponse appoinmentDataResponse;

    public class AppoinmentDataResponse implements Serializable {
        @SerializedName("appointment")
        @Expose
        private Integer appointment;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * Returns null when the error key is absent or null in the response.
         */
        public ErrorResponse getError() {
            return error;
        }
    }

    public AppoinmentDataResponse getAppoinmentDataResponse() {
        return appoinmentDataResponse;
    }
}
