/*
 * Builds the request that checks a login code. User id, new email, type and the entered number are
 * nested under "login".
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyOtpLoginRequest implements Serializable {

    @Expose
    @SerializedName("login")
    private VerifyOtpLoginRequestData login;

    public VerifyOtpLoginRequest(int userId, String newEmail, String otp_type, int otpNumber) {
        this.login = new VerifyOtpLoginRequestData(userId, newEmail,otp_type,otpNumber);
    }

    class VerifyOtpLoginRequestData implements Serializable {

        @Expose
        @SerializedName("user_id")
        private int user_id;

        @Expose
        @SerializedName("new_email")
        private String new_email;

        @Expose
        @SerializedName("otp_type")
        private String otp_type;

        /**
         * The code is sent as a JSON number, so leading zeros are lost. For example, the typed
         * digits "012345" parsed to an int reach the server as 12345.
         */
        @Expose
        @SerializedName("otp_number")
        private int otp_number;


        public VerifyOtpLoginRequestData(int userId, String newEmail, String otp_type, int otpNumber) {
            this.user_id = userId;
            this.new_email = newEmail;
            this.otp_type = otp_type;
            this.otp_number = otpNumber;
        }

    }
}
