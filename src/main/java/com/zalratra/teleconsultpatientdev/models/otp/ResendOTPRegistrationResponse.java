/*
 * Reads the resend reply from the top-level "resendOTPRegistration" key into an inner object with
 * "success" and "error" fields.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ResendOTPRegistrationResponse implements Serializable {

    @Expose
    @SerializedName("resendOTPRegistration")
    private ResendOTPRegistrationDataResponse resendOTPRegistration;

    public ResendOTPRegistrationDataResponse getResendOTPRegistration() {
        return resendOTPRegistration;
    }

    public class ResendOTPRegistrationDataResponse implements Serializable{

        /**
         * A boxed Boolean, so it stays null when the key is absent instead of becoming false.
         */
        @Expose
        @SerializedName("success")
        Boolean success ;

        @Expose
        @SerializedName("error")
        ErrorResponse error ;

        public ErrorResponse getError() {
            return error;
        }
    }
}
