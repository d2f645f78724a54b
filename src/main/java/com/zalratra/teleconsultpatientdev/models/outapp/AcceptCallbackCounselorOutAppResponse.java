/*
 * Gson model of the reply under "acceptCallbackCounselorOutApp": an inner data object holds a
 * "roomId" string and an "error" object, and only the room id can be reached through a getter.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AcceptCallbackCounselorOutAppResponse {

    @SerializedName("acceptCallbackCounselorOutApp")
    @Expose
    private AcceptCallbackCounselorOutAppDataResponse acceptCallbackCounselorOutAppDataResponse;

    public AcceptCallbackCounselorOutAppDataResponse getAcceptCallbackCounselorOutAppDataResponse() {
        return acceptCallbackCounselorOutAppDataResponse;
    }

    public class AcceptCallbackCounselorOutAppDataResponse {

        /**
         * Stays null if the key is missing from the JSON, and getRoomId() passes that null
         * straight through.
         */
        @SerializedName("roomId")
        @Expose
        private String roomId;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public String getRoomId() {
            return roomId;
        }
    }
}
