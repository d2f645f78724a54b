/*
 * Gson target for the validateSinglifeUser reply. Its nested object reports whether an OTP was
 * sent, a hash_code string and an error object, all exposed through getters.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ValidateSinglifeUserResponse implements Serializable {
    @Expose
    @SerializedName("validateSinglifeUser")
    private ValidateSinglifeUserDataResponse validateSinglifeUserDataResponse;

    /**
     * Returns null if the reply has no validateSinglifeUser key.
     */
    public ValidateSinglifeUserDataResponse getValidateSinglifeUserDataResponse() {
        return validateSinglifeUserDataResponse;
    }

    public class ValidateSinglifeUserDataResponse implements Serializable {
        @Expose
        @SerializedName("is_send_otp")
        private boolean isSendOtp;
        @Expose
        @SerializedName("hash_code")
        private String hashCode;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public boolean isSendOtp() {
            return isSendOtp;
        }

        /**
         * Returns the hash_code string, which uses the same JSON key name as the hash field of
         * VerifyAndApplyOtpSinglifeRequest.
         */
        public String getHashCode() {
            return hashCode;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
