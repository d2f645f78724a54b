package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

/**
 * The payload sits under upgradeAccountNew, the root field of its query. The parsed result holds nothing but the error object.
 */
public class IncomeUpgradeTaggedAccountResponse implements Serializable {
    @SerializedName("upgradeAccountNew")
    @Expose
    private IncomeUpgradeTaggedAccountResponse.DataResponse response;

    public IncomeUpgradeTaggedAccountResponse.DataResponse getResponse() {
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
