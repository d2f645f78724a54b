/*
 * Gson model for the invite-link check reply. The validateLink key maps to an inner object holding
 * an error and a status flag, reached through getDataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class ValidateInviteLinkResponse {
    @Expose
    @SerializedName(value = "validateLink")
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * A primitive boolean, so a missing status key reads as false.
         */
        @Expose
        @SerializedName("status")
        private boolean status;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
