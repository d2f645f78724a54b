/*
 * Reads the reply to the login code check from "verifyOtpLogin": a token, login and reset flags,
 * an error, a user id and a token state.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class VerifyOtpLoginResponse implements Serializable {

    @Expose
    @SerializedName("verifyOtpLogin")
    private VerifyOtpLoginDataResponse verifyOtpLogin;

    public VerifyOtpLoginDataResponse getVerifyOtpLogin() {
        return verifyOtpLogin;
    }

    public class VerifyOtpLoginDataResponse implements Serializable {

        @Expose
        @SerializedName("token")
        private String token;

        @Expose
        @SerializedName("firstLoginStatus")
        private Boolean firstLoginStatus;

        /**
         * Boxed, so these flags stay null when their keys are absent.
         */
        @Expose
        @SerializedName("otpRequired")
        private Boolean otpRequired;

        @Expose
        @SerializedName("isResetEmail")
        private Boolean isResetEmail;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * Primitive ints, so they read as 0 when their keys are missing.
         */
        @Expose
        @SerializedName("user_id")
        private int user_id;

        @Expose
        @SerializedName("tokenState")
        private int tokenState;


        public String getToken() {
            return token;
        }

        public Boolean getFirstLoginStatus() {
            return firstLoginStatus;
        }

        public ErrorResponse getError() {
            return error;
        }
    }


}
