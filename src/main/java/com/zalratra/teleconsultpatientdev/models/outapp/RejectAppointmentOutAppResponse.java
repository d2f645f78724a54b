/*
 * Gson model of the reply under "rejectAppointmentOutApp", whose inner data object maps a boolean
 * "reject" and an "error" object; the outer getter is the only accessor.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RejectAppointmentOutAppResponse {

    @SerializedName("rejectAppointmentOutApp")
    @Expose
    private RejectAppointmentOutAppDataResponse rejectAppointmentOutAppDataResponse;

    public RejectAppointmentOutAppDataResponse getRejectAppointmentOutAppDataResponse() {
        return rejectAppointmentOutAppDataResponse;
    }

    public class RejectAppointmentOutAppDataResponse {

        /**
         * Reads false both when the server sends false and when the key is absent, so the two
         * cases cannot be told apart.
         */
        @SerializedName("reject")
        @Expose
        private boolean reject;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
    }
}
