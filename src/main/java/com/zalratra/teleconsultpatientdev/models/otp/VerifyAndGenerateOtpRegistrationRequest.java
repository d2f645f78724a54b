/*
 * Builds the registration check request. Membership code, email, country code and mobile are
 * nested under "input", so Gson writes
 * {"input":{"membership_code":..,"email":..,"country_code":..,"mobile":..}}.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyAndGenerateOtpRegistrationRequest  implements  Serializable{

    @Expose
    @SerializedName("input")
    private InputRequestData input;

    /**
     * Unlike the resend request, this one takes no type argument; the matching reply returns an
     * "otp_type" instead.
     */
    public VerifyAndGenerateOtpRegistrationRequest(String membershipCode,String email, String countryCode, String mobile) {

        this.input = new InputRequestData(membershipCode,email, countryCode, mobile);
    }

    class InputRequestData  implements  Serializable{

        @Expose
        @SerializedName("membership_code")
        private String membership_code;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("country_code")
        private String country_code;

        @Expose
        @SerializedName("mobile")
        private String mobile;


        public InputRequestData(String membership_code,String email, String country_code, String mobile) {
            this.membership_code = membership_code;
            this.email = email;
            this.country_code = country_code;
            this.mobile = mobile;
        }

    }
}
