/*
 * Gson model for the holdMoneyEcardDependent reply. The inner DataResponse holds an error object
 * and a success flag, read through getDataResponse, isSuccess and getErrorResponse. A missing
 * success key leaves the flag false, so an absent value and a reported failure look the same to
 * callers.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class HoldMoneyEcardDependentResponse {
    @SerializedName("holdMoneyEcardDependent")
    @Expose
    public HoldMoneyEcardDependentResponse.DataResponse dataResponse;

    public HoldMoneyEcardDependentResponse.DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        @SerializedName("success")
        @Expose
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
