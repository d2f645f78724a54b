/*
 * Reads the reply to a new-password request. Gson fills the nested result from the
 * "forgetPass3New" key, and here the "error" entry is plain text rather than an error object.
 */
package com.zalratra.teleconsultpatientdev.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordNewResponse implements Serializable {

    @SerializedName("forgetPass3New")
    @Expose
    private ChangePasswordDataResponse resetForget;

    /**
     * Returns null when the reply lacks the "forgetPass3New" key.
     */
    public ChangePasswordDataResponse getResetForget() {
        return resetForget;
    }

    public class ChangePasswordDataResponse implements Serializable {
        @SerializedName("status")
        @Expose
        private boolean status;

        @SerializedName("__typename")
        @Expose
        private String typename;

        @SerializedName("error")
        @Expose
        private String error;

        /**
         * Returns null when the JSON reply has no "error" entry.
         */
        public String getError() {
            return error;
        }
    }

}
