/*
 * Gson model for the reply to a dependent contact update. The top-level key maps to a DataResponse
 * whose update flag tells the caller whether the change was applied.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateContactDependentResponse {
    /**
     * This field is filled only when the reply carries exactly this key; otherwise it stays null.
     */
    @Expose
    @SerializedName(value = "updateContactDependentNewCountryCode")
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
