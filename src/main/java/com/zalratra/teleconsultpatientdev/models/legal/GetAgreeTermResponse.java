/*
 * Maps the reply whose "agreeTerm" key wraps a nested object holding an "error" object and a
 * "success" flag. Callers reach the flag through getDataResponse().getSuccess().
 */
package com.zalratra.teleconsultpatientdev.models.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetAgreeTermResponse {
    @Expose
    @SerializedName("agreeTerm")
    private DataResponse dataResponse;

    /**
     * Null when the reply has no "agreeTerm" key, because Gson leaves absent fields unset.
     */
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    @Override
    public String toString() {
        return "GetAgreeTermResponse{" +
                "dataResponse=" + dataResponse +
                '}';
    }

    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("success")
        private Boolean success;

        /**
         * This is a boxed Boolean, so it is null when "success" is missing, and unboxing it then
         * throws NullPointerException.
         */
        public Boolean getSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "DataResponse{" +
                    "errorResponse=" + errorResponse +
                    ", success=" + success +
                    '}';
        }
    }
}
