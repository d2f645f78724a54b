/*
 * Reads a login reply whose signinToken object holds a token, a __typename string and an
 * ErrorResponse. Callers reach the token or the error through getSigninToken and then
 * LoginDataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    @SerializedName("signinToken")
    @Expose
    private LoginDataResponse signinToken;

    /**
     * Returns null when the reply has no signinToken key, so check it before calling getToken or
     * getError.
     */
    public LoginDataResponse getSigninToken() {
        return signinToken;
    }

    public class LoginDataResponse implements Serializable{
        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("__typename")
        @Expose
        private String typename;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public String getToken() {
            return token;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
