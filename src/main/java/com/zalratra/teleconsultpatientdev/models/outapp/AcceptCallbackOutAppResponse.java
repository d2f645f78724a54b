/*
 * Gson model of the reply under "acceptCallbackOutApp", read as an inner data object with a
 * "roomId" string exposed by getRoomId() and an "error" object mapped to ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AcceptCallbackOutAppResponse {

    @SerializedName("acceptCallbackOutApp")
    @Expose
    private AcceptCallbackOutAppDataResponse acceptCallbackOutAppDataResponse;

    /**
     * Null when the reply lacks the "acceptCallbackOutApp" key, so call getRoomId() only after
     * checking this result.
     */
    public AcceptCallbackOutAppDataResponse getAcceptCallbackOutAppDataResponse() {
        return acceptCallbackOutAppDataResponse;
    }

    public class AcceptCallbackOutAppDataResponse {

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
