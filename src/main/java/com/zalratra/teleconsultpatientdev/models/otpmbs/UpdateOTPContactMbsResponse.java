/*
 * Gson model of the reply under "updateOTPContactMbs": an inner DataResponse holds a boolean
 * "update" flag and an "error" object, read through isUpdate() and getError().
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateOTPContactMbsResponse {

    @SerializedName("updateOTPContactMbs")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @SerializedName("update")
        @Expose
        private boolean update;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public boolean isUpdate() {
            return update;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
