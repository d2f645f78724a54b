/*
 * Reads the login-side resend reply from the top-level "resendOtpLogin" key. The inner object
 * carries "success" and "error".
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ResendOtpLoginResponse implements Serializable {

    @Expose
    @SerializedName("resendOtpLogin")
    private ResendOtpLoginDataResponse resendOtpLogin;

    public ResendOtpLoginDataResponse getResendOtpLogin() {
        return resendOtpLogin;
    }

    public class ResendOtpLoginDataResponse implements Serializable {

        /**
         * Boxed, so null means the reply had no "success" key.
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
