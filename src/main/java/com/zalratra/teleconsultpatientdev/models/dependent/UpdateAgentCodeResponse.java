/*
 * Reads the "updateAgentCodeDependentNew" result: an update flag and an error object, each read
 * through its own getter.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateAgentCodeResponse {
    @SerializedName("updateAgentCodeDependentNew")
    @Expose
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("update")
        @Expose
        private boolean update;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isUpdate() {
            return update;
        }
    }
}
