/*
 * Reads the confirmPurcharseDrug reply into a confirm flag and an ErrorResponse. Only the error
 * has a getter, so it is the one result a caller can read.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class ConfirmPurcharseDrugResponse {

    @SerializedName("confirmPurcharseDrug")
    @Expose
    private ConfirmPurcharseDrugDataResponse confirmPurcharseDrugDataResponse;

    public ConfirmPurcharseDrugDataResponse getConfirmPurcharseDrugDataResponse() {
        return confirmPurcharseDrugDataResponse;
    }

    public class ConfirmPurcharseDrugDataResponse{

        @SerializedName("confirm")
        @Expose
        private boolean confirm;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * Returns null when the reply carries no error key.
         */
        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
