/*
 * Reads the reply to the remove-image call. Gson fills the outer object from "removeNricImage" and
 * the inner one from its "error" and "remove" keys.
 */
package com.zalratra.teleconsultpatientdev.models.nric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RemoveNricImageResponse {
    @Expose
    @SerializedName("removeNricImage")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * This flag is a primitive, so a missing "remove" key gives false rather than null, the
         * same as an explicit failure.
         */
        @Expose
        @SerializedName("remove")
        private boolean remove;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isRemove() {
            return remove;
        }
    }



}
