/*
 * Maps the reply under "purchaseMarketPlace" to a wrapper holding an "error" object, a
 * "purchase_id" string and a "code_redeem" string.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class PurchaseMarketPlaceResponse {
    @Expose
    @SerializedName("purchaseMarketPlace")
    private PurchaseMarketPlaceDataResponse purchaseMarketPlaceDataResponse;

    public PurchaseMarketPlaceDataResponse getPurchaseMarketPlaceDataResponse() {
        return purchaseMarketPlaceDataResponse;
    }

    public class PurchaseMarketPlaceDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("purchase_id")
        private String purchaseId;

        @Expose
        @SerializedName("code_redeem")
        private String codeRedeem;

        /**
         * Returns the error object, so a caller can check it before relying on getPurchaseId.
         */
        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        /**
         * purchase_id is read as a String, so Gson also accepts a numeric JSON value here and
         * returns it as text.
         */
        public String getPurchaseId() {
            return purchaseId;
        }
    }
}
