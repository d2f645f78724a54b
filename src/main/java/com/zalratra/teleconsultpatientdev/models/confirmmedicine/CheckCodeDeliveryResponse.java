/*
 * Maps the reply to the plain promo-code check: Gson reads the object under
 * checkPromoCodeTeleconsult into the inner class, whose promo code is exposed by a getter.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;

public class CheckCodeDeliveryResponse {

    @SerializedName("checkPromoCodeTeleconsult")
    @Expose
    private CheckCodeDeliveryDataResponse checkCodeDeliveryDataResponse;

    /**
     * Null when the checkPromoCodeTeleconsult key is absent from the reply.
     */
    public CheckCodeDeliveryDataResponse getCheckCodeDeliveryDataResponse() {
        return checkCodeDeliveryDataResponse;
    }

    public class CheckCodeDeliveryDataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        /**
         * Holds the PromoCode model here, whereas the request sends the code as a plain string.
         */
        @SerializedName("promo_code")
        @Expose
        private PromoCode promoCode;

        public PromoCode getPromoCode() {
            return promoCode;
        }
    }
}
