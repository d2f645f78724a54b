/*
 * Reads the "removeDependentNew" result: an update flag read through isUpdate, plus an error
 * object that has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RemoveDependentNewResponse {
    @SerializedName("removeDependentNew")
    @Expose
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        /**
         * False when the key is missing, the same as an explicit false.
         */
        @SerializedName("update")
        @Expose
        private boolean update;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public boolean isUpdate() {
            return update;
        }
    }
}
