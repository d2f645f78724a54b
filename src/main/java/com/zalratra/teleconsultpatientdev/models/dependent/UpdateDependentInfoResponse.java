/*
 * Serializable Gson model for the reply to the combined dependent-info update. The
 * updateDependentInfo key maps to an inner object whose update flag and error object are read
 * through getters.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class UpdateDependentInfoResponse implements Serializable {
    @Expose
    @SerializedName(value = "updateDependentInfo")
    private UpdateDependentInfoDataResponse updateDependentInfoDataResponse;

    public UpdateDependentInfoDataResponse getUpdateDependentInfoDataResponse() {
        return updateDependentInfoDataResponse;
    }

    public class UpdateDependentInfoDataResponse {
        @Expose
        @SerializedName(value = "error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName(value = "update")
        private boolean update;

        public boolean isUpdate() {
            return update;
        }

        /**
         * This is null when the reply carried no error key, so callers check it alongside
         * isUpdate.
         */
        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
