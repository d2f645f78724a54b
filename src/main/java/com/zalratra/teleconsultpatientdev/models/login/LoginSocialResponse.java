/*
 * Reads the loginSocialPatient object of a social login reply into LoginDataResponse. That object
 * exposes the token, a first-login flag, an integer token state and an ErrorResponse. Getters are
 * the only way to read them, and the typename field has none.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class LoginSocialResponse implements Serializable {

    @SerializedName("loginSocialPatient")
    @Expose
    private LoginSocialResponse.LoginDataResponse signinToken;

    /**
     * Returns null when loginSocialPatient is absent from the reply.
     */
    public LoginSocialResponse.LoginDataResponse getSigninToken() {
        return signinToken;
    }

    public class LoginDataResponse implements Serializable{

        @SerializedName("__typename")
        @Expose
        private String typename;

        @SerializedName("token")
        @Expose
        private String token;

        /**
         * Missing keys leave firstLoginStatus false and tokenState 0. A reply could also send
         * those same values on purpose.
         */
        @SerializedName("firstLoginStatus")
        @Expose
        private boolean firstLoginStatus;

        @SerializedName("tokenState")
        @Expose
        private int tokenState;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public int getTokenState() {
            return tokenState;
        }

        public boolean isFirstLoginStatus() {
            return firstLoginStatus;
        }

        public String getToken() {
            return token;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
