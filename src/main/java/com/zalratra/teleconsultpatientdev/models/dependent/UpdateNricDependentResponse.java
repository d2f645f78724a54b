/*
 * Gson model for the reply to a dependent NRIC update. The top-level key maps to a DataResponse
 * whose update flag callers read after a null check.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateNricDependentResponse {
    @Expose
    @SerializedName(value = "updateNricDependentNew")
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName(value = "error")
        private ErrorResponse errorResponse;

        /**
         * A primitive boolean, so a reply without this key reads as false, the same as a rejected
         * update.
         */
        @Expose
        @SerializedName(value = "update")
        private boolean update;

        public boolean isUpdate() {
            return update;
        }
    }
}
