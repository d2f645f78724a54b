/*
 * Reads the reply under "createDependentNewCountryCodeByLink" into an error and a token, each null
 * when its key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

/**
 * Response object for create dependent service
 */
public class CreateDependentNewByLinkResponse {
    @SerializedName("createDependentNewCountryCodeByLink")
    @Expose
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * Null whenever the reply carries no token, for example when only an error comes back.
         */
        @SerializedName("token")
        @Expose
        private String token;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public String getToken() {
            return token;
        }
    }
}
