/*
 * Holds the parsed reply to an OTP check. The object under "verifyOTPMbsSms" becomes DataResponse,
 * which is read through getDataResponse().
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class VerifyOTPMbsSmsResponse {

    @SerializedName("verifyOTPMbsSms")
    @Expose
    private DataResponse dataResponse;

    /**
     * Null when the reply lacks the "verifyOTPMbsSms" object.
     */
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        /**
         * Primitive boolean, so an absent key also reads as false, the same as a failed check.
         */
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
