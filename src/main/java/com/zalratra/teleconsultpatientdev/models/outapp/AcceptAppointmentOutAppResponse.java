/*
 * Gson model of the reply under "acceptAppointmentOutApp": its inner data object carries a
 * "roomId" string, read through getRoomId(), and an "error" object mapped to ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AcceptAppointmentOutAppResponse {

    @SerializedName("acceptAppointmentOutApp")
    @Expose
    private AcceptAppointmentOutAppDataResponse acceptAppointmentOutAppDataResponse;

    public AcceptAppointmentOutAppDataResponse getAcceptAppointmentOutAppDataResponse() {
        return acceptAppointmentOutAppDataResponse;
    }

    public class AcceptAppointmentOutAppDataResponse {

        @SerializedName("roomId")
        @Expose
        private String roomId;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * Returns null when the reply had no "roomId" key, so callers should check the value
         * before using it.
         */
        public String getRoomId() {
            return roomId;
        }
    }
}
