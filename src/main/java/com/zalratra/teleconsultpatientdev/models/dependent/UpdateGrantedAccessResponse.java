/*
 * Gson model for the reply to the granted-access update, reached through getDataResponse and then
 * getErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateGrantedAccessResponse {
    @Expose
    @SerializedName(value = "updateListGrantedAccess")
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName(value = "error")
        private ErrorResponse errorResponse;

        /**
         * The update flag is deserialized but has no getter, so only the error object can be read
         * from outside this class.
         */
        @Expose
        @SerializedName(value = "update")
        private boolean update;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
