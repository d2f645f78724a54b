/*
 * Builds the request to change a login email. User id and new address are nested as
 * {"login":{"user_id":..,"new_email":..}}.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResetEmailLoginRequest implements Serializable {
    @Expose
    @SerializedName("login")
    private LoginResetEmailRequestData login;

    public ResetEmailLoginRequest(int userId, String newEmail) {
        this.login = new LoginResetEmailRequestData(userId, newEmail);
    }

    class LoginResetEmailRequestData implements Serializable {

        @Expose
        @SerializedName("user_id")
        int user_id;

        @Expose
        @SerializedName("new_email")
        String new_email;


        /**
         * Copies the camelCase arguments into snake_case fields, whose names match the annotated
         * keys.
         */
        public LoginResetEmailRequestData(int userId, String newEmail) {
            this.user_id = userId;
            this.new_email = newEmail;
        }

    }
}
