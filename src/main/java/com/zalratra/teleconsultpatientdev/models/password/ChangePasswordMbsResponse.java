/*
 * Reads the server's reply to setting a first password. Gson fills the nested result object from
 * the "setFirstPasswordMbs" key, and callers reach its error through getResetForget().getError().
 */
package com.zalratra.teleconsultpatientdev.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ChangePasswordMbsResponse implements Serializable {
    @SerializedName("setFirstPasswordMbs")
    @Expose
    private ChangePasswordDataResponse resetForget;

    /**
     * Returns null when the reply has no "setFirstPasswordMbs" key, so check it before reading the
     * error.
     */
    public ChangePasswordDataResponse getResetForget() {
        return resetForget;
    }

    public class ChangePasswordDataResponse implements Serializable {

        @SerializedName("success")
        @Expose
        private boolean success;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public ErrorResponse getError() {
            return error;
        }

    }
}
