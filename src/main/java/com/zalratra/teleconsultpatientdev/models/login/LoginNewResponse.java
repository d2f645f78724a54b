/*
 * Holds a parsed login reply. Gson maps the object under "signinTokenNew" into LoginDataResponse,
 * which callers reach through getSigninToken() and then its getters.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class LoginNewResponse implements Serializable {
    @SerializedName("signinTokenNew")
    @Expose
    private LoginDataResponse signinToken;

    public class LoginDataResponse implements Serializable {

        /**
         * Primitive boolean, so a missing key reads as false.
         */
        @SerializedName("firstLoginStatus")
        @Expose
        private boolean firstLoginStatus;
        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * Filled from the reply but has no getter in this class.
         */
        @SerializedName("__typename")
        @Expose
        private String typename;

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

    /**
     * Returns null when the reply has no "signinTokenNew" object, so check it before calling the
     * inner getters.
     */
    public LoginDataResponse getSigninToken() {
        return signinToken;
    }
}
