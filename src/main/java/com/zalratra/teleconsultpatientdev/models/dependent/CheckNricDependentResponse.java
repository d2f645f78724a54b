/*
 * Reads the reply under "checkNricDependent" into a valid flag and an error, both reached through
 * getDataResponse().
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

/**
 * Response object for check nric dependent service
 */
public class CheckNricDependentResponse {

    @SerializedName("checkNricDependent")
    @Expose
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        /**
         * A primitive boolean, so when the reply carries only an error, isValid() returns false
         * rather than null. Check getErrorResponse() to tell that case apart from a plain false.
         */
        @SerializedName("valid")
        @Expose
        private boolean valid;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
