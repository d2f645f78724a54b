/*
 * Reads the result of the "holdMoneyEcard" response field: a success flag plus an error object,
 * both set by Gson and read through getters.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class PreAuthEcardResponse {
    @SerializedName("holdMoneyEcard")
    @Expose
    public DataResponse dataResponse;

    public class DataResponse {
        @SerializedName("success")
        @Expose
        private boolean success;

        /**
         * Null when the response has no "error" key.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public boolean isSuccess() {
            return success;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
