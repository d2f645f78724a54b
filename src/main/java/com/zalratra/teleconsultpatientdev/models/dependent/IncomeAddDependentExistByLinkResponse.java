/*
 * Gson model for the addDependentExistByLink reply. The inner DataResponse carries an error object
 * and a token string, read through getResponse, getErrorResponse and getToken. Each getter returns
 * null when its key is missing, so callers check the outer response before reading the inner
 * fields.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class IncomeAddDependentExistByLinkResponse implements Serializable {
    @SerializedName("addDependentExistByLink")
    @Expose
    private IncomeAddDependentExistByLinkResponse.DataResponse response;

    public IncomeAddDependentExistByLinkResponse.DataResponse getResponse() {
        return response;
    }

    public class DataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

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
