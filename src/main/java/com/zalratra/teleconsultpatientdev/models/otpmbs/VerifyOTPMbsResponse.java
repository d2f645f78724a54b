/*
 * Gson model of the reply under "verifyOTPMbs", whose inner DataResponse exposes a boolean
 * "verify" through isVerify() and an "error" object through getError().
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class VerifyOTPMbsResponse {

    @SerializedName("verifyOTPMbs")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @SerializedName("verify")
        @Expose
        private boolean verify;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public boolean isVerify() {
            return verify;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
