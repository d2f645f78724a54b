/*
 * Reads the registration check reply from "verifyAndGenerateOtpRegistration": whether a code is
 * required, which type it uses, and any error.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class VerifyAndGenerateOtpRegistrationResponse implements Serializable {

    @Expose
    @SerializedName("verifyAndGenerateOtpRegistration")
    private VerifyAndGenerateOtpRegistrationDataResponse verifyAndGenerateOtpRegistration;

    public VerifyAndGenerateOtpRegistrationDataResponse getVerifyAndGenerateOtpRegistration() {
        return verifyAndGenerateOtpRegistration;
    }

    public class VerifyAndGenerateOtpRegistrationDataResponse implements Serializable{

        /**
         * Boxed, so null means the key was absent. A caller that unboxes it directly would throw,
         * so compare it with Boolean.TRUE or check for null first.
         */
        @Expose
        @SerializedName("required_registration_otp")
        Boolean required_registration_otp ;

        @Expose
        @SerializedName("error")
        ErrorResponse error;

        /**
         * Kept as the raw string from the reply, with no mapping to fixed values.
         */
        @Expose
        @SerializedName("otp_type")
        String otp_type;

        public Boolean getRequired_registration_otp() {
            return required_registration_otp;
        }

        public String getOtp_type() {
            return otp_type;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
