/*
 * Reads the email-reset reply from the "resetEmailLogin" key, giving a success flag and an error
 * object.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ResetEmailLoginResponse implements Serializable {

    @Expose
    @SerializedName("resetEmailLogin")
    private ResetEmailLoginDataResponse resetEmailLogin;

    public ResetEmailLoginDataResponse getResetEmailLogin() {
        return resetEmailLogin;
    }

    public class ResetEmailLoginDataResponse implements Serializable {

        /**
         * The sibling replies use boxed flags, but this one is a primitive. A missing "success"
         * reads as false, so getSuccess never returns null.
         */
        @Expose
        @SerializedName("success")
        private boolean success;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public boolean getSuccess() {
            return success;
        }

        public ErrorResponse getError() {
            return error;
        }
    }

}
