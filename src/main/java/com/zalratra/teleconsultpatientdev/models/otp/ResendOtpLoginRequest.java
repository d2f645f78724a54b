/*
 * Builds a login-side resend request. User id, new email and type are nested under "login", so
 * Gson writes {"login":{"user_id":..,"new_email":..,"otp_type":..}}.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResendOtpLoginRequest implements Serializable {

    @Expose
    @SerializedName("login")
    private ResendOtpLoginRequestData login;

    public ResendOtpLoginRequest(int userId, String newEmail, String otpType) {

        this.login = new ResendOtpLoginRequestData(userId, newEmail, otpType);
    }

    class ResendOtpLoginRequestData implements Serializable {

        /**
         * A primitive int, so this key is always written; a caller that passes 0 sends 0 rather
         * than leaving the key out.
         */
        @Expose
        @SerializedName("user_id")
        private int user_id;

        @Expose
        @SerializedName("new_email")
        private String new_email;

        @Expose
        @SerializedName("otp_type")
        private String otp_type;


        public ResendOtpLoginRequestData(int userId, String newEmail, String otpType) {
            this.user_id = userId;
            this.new_email = newEmail;
            this.otp_type = otpType;
        }

    }


}
