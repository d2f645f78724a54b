/*
 * Builds the sign-in body: email, password, an integer type and a messaging token, nested under
 * "login". Gson writes {"login":{"email":..,"password":..,"type":..,"firebase_token":..}}.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SigninTokenNewWithOtpRequest implements Serializable {

    @Expose
    @SerializedName("login")
    private LoginOtpRequestData login;

    public SigninTokenNewWithOtpRequest(String email, String password, int type, String firebaseToken) {
        this.login = new LoginOtpRequestData(email, password, type, firebaseToken);
    }

    class LoginOtpRequestData implements Serializable {

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("password")
        private String password;

        /**
         * An int, so it is always sent; a caller that passes 0 sends 0 rather than leaving the key
         * out.
         */
        @Expose
        @SerializedName("type")
        private int type;

        @Expose
        @SerializedName("firebase_token")
        private String firebase_token;

        public LoginOtpRequestData(String email, String password, int type, String firebase_token) {
            this.email = email;
            this.password = password;
            this.type = type;
            this.firebase_token = firebase_token;
        }

    }


}
