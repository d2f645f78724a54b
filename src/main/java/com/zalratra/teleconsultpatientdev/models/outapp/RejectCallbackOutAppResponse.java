/*
 * Gson model of the reply under "rejectCallbackOutApp": an inner data object with a boolean
 * "reject" and an "error" object, reached through getRejectCallbackOutAppDataResponse().
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RejectCallbackOutAppResponse {

    @SerializedName("rejectCallbackOutApp")
    @Expose
    private RejectCallbackOutAppDataResponse rejectCallbackOutAppDataResponse;

    public RejectCallbackOutAppDataResponse getRejectCallbackOutAppDataResponse() {
        return rejectCallbackOutAppDataResponse;
    }

    public class RejectCallbackOutAppDataResponse {

        /**
         * A primitive boolean, so an absent key yields false rather than null, which is the same
         * value as an explicit false from the server.
         */
        @SerializedName("reject")
        @Expose
        private boolean reject;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
    }
}
