/*
 * Parsed reply of a terms-and-conditions confirmation, mapped from the "confirmTermAndCondition"
 * key into an update flag and an error.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class ConfirmTermsResponse  {

    @Expose
    @SerializedName("confirmTermAndCondition")
    public DataResponse dataResponse;

    public class DataResponse {
        @Expose
        @SerializedName("update")
        private boolean update;
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * The field is primitive, so a reply without "update" reads as false rather than null.
         */
        public boolean isUpdate() {
            return update;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }

    public DataResponse getDataResponse() {
        return dataResponse;
    }

}
