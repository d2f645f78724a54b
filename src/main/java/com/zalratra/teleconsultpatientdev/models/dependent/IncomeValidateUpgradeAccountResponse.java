/*
 * Gson model for the validateUpgradeMain reply, whose inner DataResponse holds only an error
 * object. Callers reach it through getResponse and getErrorResponse. With no other field, the
 * error object is the only result the reply yields.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class IncomeValidateUpgradeAccountResponse implements Serializable {
    @SerializedName("validateUpgradeMain")
    @Expose
    private IncomeValidateUpgradeAccountResponse.DataResponse response;

    public IncomeValidateUpgradeAccountResponse.DataResponse getResponse() {
        return response;
    }

    public class DataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
