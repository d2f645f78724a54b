/*
 * Gson model for the reply to a dependent avatar update. The top-level key maps to a nested
 * DataResponse holding an error object and an update flag, which callers read through
 * getDataResponse and then isUpdate.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateAvatarDependentResponse {
    /**
     * Gson leaves this null when the reply lacks the key, so callers check it before calling
     * isUpdate.
     */
    @Expose
    @SerializedName(value = "updateAvartarDependentNew")
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName(value = "error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName(value = "update")
        private boolean update;

        public boolean isUpdate() {
            return update;
        }
    }
}
