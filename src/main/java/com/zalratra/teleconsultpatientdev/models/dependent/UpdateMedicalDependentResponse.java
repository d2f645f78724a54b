/*
 * Gson model for the reply to a dependent medical update. The updateMedicalDependentNew key maps
 * to a DataResponse whose update flag reports the outcome.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateMedicalDependentResponse {
    @Expose
    @SerializedName(value = "updateMedicalDependentNew")
    public DataResponse dataResponse;

    /**
     * This returns null when the reply lacked that key, so callers check it before calling
     * isUpdate.
     */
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
