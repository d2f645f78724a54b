/*
 * Reads the "removeDependent" result: a remove flag and an error object, each read through its own
 * getter.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RemoveDependentResponse {
    @SerializedName("removeDependent")
    @Expose
    public DataResponse dataResponse;

    public class DataResponse {
        @SerializedName("remove")
        @Expose
        private boolean remove;

        /**
         * Null when the response carries no "error" key.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public boolean isRemove() {
            return remove;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
