/*
 * Reads the reply under "dependentFinishedRegistration" into an error and an update flag, both
 * reached through getDataResponse().
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

/**
 * Response object for dependent finished registration service
 */
public class DependentFinishedRegistrationResponse implements Serializable {
    @SerializedName("dependentFinishedRegistration")
    @Expose
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * A primitive boolean, so a reply without "update" reads as false. Check
         * getErrorResponse() to tell an error reply from a plain false.
         */
        @SerializedName("update")
        @Expose
        private boolean update;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isUpdate() {
            return update;
        }
    }
}
