/*
 * Builds the request that checks a registration code. Type, email, country code, mobile and the
 * entered number are nested under "input".
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyOtpRegistrationRequest implements Serializable {

    @Expose
    @SerializedName("input")
    private InputVerifyOtpRequestData input;


    /**
     * The argument order is type, email, country code, mobile, number. The first four are all
     * strings, so a swap still compiles but sends values under the wrong keys.
     */
    public VerifyOtpRegistrationRequest(String otpType, String email, String countryCode, String mobile, int otpNumber) {

        this.input = new InputVerifyOtpRequestData(otpType, email, countryCode, mobile, otpNumber);
    }

    class InputVerifyOtpRequestData implements Serializable {

        @Expose
        @SerializedName("otp_type")
        private String otp_type;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("country_code")
        private String country_code;

        @Expose
        @SerializedName("mobile")
        private String mobile;

        /**
         * Sent as a JSON number, so a leading zero in the typed code does not survive the
         * conversion to int.
         */
        @Expose
        @SerializedName("otp_number")
        private int otp_number;


        public InputVerifyOtpRequestData(String otpType, String email, String countryCode, String mobile, int otpNumber) {
            this.otp_type = otpType;
            this.email = email;
            this.country_code = countryCode;
            this.mobile = mobile;
            this.otp_number = otpNumber;
        }

    }

}
