/*
 * Gson model for the reply to the batch dependent update. The updateDependent key maps to an inner
 * object carrying an error, an update flag and an exist flag.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateDependentResponse {

    /**
     * The field is public and has no getter, so callers read it directly; it stays null if the key
     * is absent.
     */
    @Expose
    @SerializedName("updateDependent")
    public UpdateDependentDataResponse updateEmergencyContactDataResponse;

    public class UpdateDependentDataResponse {
        @Expose
        @SerializedName(value = "error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName(value = "update")
        private boolean update;

        @Expose
        @SerializedName("exist")
        private boolean exist;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isUpdate() {
            return update;
        }

        public boolean isExist() {
            return exist;
        }
    }
}
