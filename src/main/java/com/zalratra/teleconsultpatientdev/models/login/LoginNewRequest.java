/*
 * Builds the JSON body for a login call. The constructor wraps email, password, firebase token and
 * type in a nested object, which Gson writes under the key "login" as an object inside an object.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginNewRequest implements Serializable {

    @SerializedName("login")
    @Expose
    private LoginRequestData login;

    public LoginNewRequest(String email, String password, String firebaseToken, Integer type) {
        this.login = new LoginRequestData(email, password, firebaseToken, type);
    }

    /**
     * Has no getters, so these values leave the object only by being serialized.
     */
    class LoginRequestData implements Serializable {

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
         * Integer rather than int, so a null type stays null; by default Gson then leaves it out
         * of the JSON.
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
