/*
 * Parses the email-availability reply. The outer "checkEmailAvailability" object holds a success
 * flag, an optional error and a type name, and only the flag is exposed.
 */
package com.zalratra.teleconsultpatientdev.models.email;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class EmailAvailableResponse implements Serializable {

    @SerializedName("checkEmailAvailability")
    @Expose
    private EmailAvailableDataResponse email;

    public EmailAvailableDataResponse getEmail() {
        return email;
    }

    public class EmailAvailableDataResponse implements Serializable{
        /**
         * A primitive, so a missing "success" key reads as false and looks the same as an
         * unavailable address.
         */
        @SerializedName("success")
        @Expose
        private boolean success;
        @SerializedName("error")
        @Expose
        private ErrorResponse error;
        @SerializedName("__typename")
        @Expose
        private String typename;

        public boolean isSuccess() {
            return success;
        }
    }
}
