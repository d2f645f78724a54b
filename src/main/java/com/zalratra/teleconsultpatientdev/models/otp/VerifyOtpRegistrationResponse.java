/*
 * Reads the reply to the registration code check from "verifyOtpRegistration", giving a verified
 * flag and an error.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class VerifyOtpRegistrationResponse implements Serializable {

    @Expose
    @SerializedName("verifyOtpRegistration")
    private VerifyOtpRegistrationDataResponse verifyOtpRegistration;

    public VerifyOtpRegistrationDataResponse getVerifyOtpRegistration() {
        return verifyOtpRegistration;
    }

    public class VerifyOtpRegistrationDataResponse implements Serializable {


        /**
         * Boxed, so getVerified returns null when the reply has no "verified" key; unboxing it
         * directly would then throw.
         */
        @Expose
        @SerializedName("verified")
        Boolean verified;
        @Expose
        @SerializedName("error")
        ErrorResponse error;

        public Boolean getVerified() {
            return verified;
        }

        public ErrorResponse getError() {
            return error;
        }

    }

}
