/*
 * Builds the body of an email login. The constructor packs email, password, Firebase token and
 * type into a LoginRequestData, which Gson nests under the login key, giving JSON shaped like
 * {login:{email, password, firebase_token, type}}.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRequest implements Serializable {

    @SerializedName("login")
    @Expose
    private LoginRequestData login;


    public LoginRequest(String email, String password, String firebaseToken, Integer type) {
        this.login = new LoginRequestData(email, password, firebaseToken, type);
    }

    class LoginRequestData implements Serializable{
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("password")
        @Expose
        private String password;

        @SerializedName("firebase_token")
        @Expose
        private String firebaseToken;

        /**
         * This is a boxed Integer, so a null type is accepted. With Gson's default settings a null
         * field is left out of the JSON.
         */
        @SerializedName("type")
        @Expose
        private Integer type;

        public LoginRequestData(String email, String password, String firebaseToken, Integer type) {
            this.email = email;
            this.password = password;
            this.firebaseToken = firebaseToken;
            this.type = type;
        }
    }
}
