/*
 * Builds a resend request that nests five strings under one "input" object. Gson writes it as
 * {"input":{"membership_code":..,"otp_type":..,"email":..,"country_code":..,"mobile":..}}.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResendOTPRegistrationRequest implements Serializable {

    @Expose
    @SerializedName("input")
    private InputResendOtpRequestData input;

    /**
     * Passes the five arguments straight through in the same order. All five are strings, so
     * swapping two still compiles but sends the values under the wrong keys.
     */
    public ResendOTPRegistrationRequest(String membershipCode,String otpType, String email, String countryCode, String mobile) {

        this.input = new InputResendOtpRequestData(membershipCode,otpType, email, countryCode, mobile);
    }

    /**
     * This is an inner class, not a static one, so each instance belongs to the request that
     * created it.
     */
    class InputResendOtpRequestData implements Serializable {

        @Expose
        @SerializedName("membership_code")
        String membership_code;

        @Expose
        @SerializedName("otp_type")
        String otp_type;

        @Expose
        @SerializedName("email")
        String email;

        @Expose
        @SerializedName("country_code")
        String country_code;

        @Expose
        @SerializedName("mobile")
        String mobile;


        public InputResendOtpRequestData(String membership_code,String otp_type, String email, String country_code, String mobile) {
            this.membership_code = membership_code;
            this.otp_type = otp_type;
            this.email = email;
            this.country_code = country_code;
            this.mobile = mobile;
        }

    }


}
