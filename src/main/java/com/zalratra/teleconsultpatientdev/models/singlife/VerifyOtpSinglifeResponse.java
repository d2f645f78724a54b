/*
 * Gson target for the verifyOtpSinglife reply. Its nested object holds a verify flag and an error
 * object.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class VerifyOtpSinglifeResponse {
    @Expose
    @SerializedName("verifyOtpSinglife")
    private verifyOtpSinglifeDataResponse verifyOtpSinglifeDataResponse;

    /**
     * Returns null when the verifyOtpSinglife key is absent.
     */
    public verifyOtpSinglifeDataResponse getVerifyOtpSinglifeDataResponse() {
        return verifyOtpSinglifeDataResponse;
    }

    /**
     * The nested class name starts with a lowercase letter, so it matches the getter's name stem.
     */
    public class verifyOtpSinglifeDataResponse {
        @Expose
        @SerializedName("verify")
        private Boolean verify;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public Boolean getVerify() {
            // verify is a boxed Boolean, so the result can be null.
            return verify;
        }
    }
}
