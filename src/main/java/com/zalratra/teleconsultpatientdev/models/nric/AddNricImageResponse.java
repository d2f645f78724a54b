/*
 * Reads the reply to the add-image call. Gson fills the outer object from the top-level
 * "addNricImage" key and the inner one from its "add" and "error" keys.
 */
package com.zalratra.teleconsultpatientdev.models.nric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AddNricImageResponse {
    @Expose
    @SerializedName("addNricImage")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        /**
         * This flag is a primitive, so a reply without "add" reads as false, the same as an
         * explicit failure. Check getErrorResponse as well.
         */
        @Expose
        @SerializedName("add")
        private boolean add;
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isAdd() {
            return add;
        }
    }
}
