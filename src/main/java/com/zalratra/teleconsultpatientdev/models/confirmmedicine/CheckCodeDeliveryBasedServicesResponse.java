/*
 * Maps the reply to a promo-code check for a category and service: Gson reads the object under the
 * key checkPromoCodeTeleconsultBasedServices into the inner class, whose error and promo code
 * fields are exposed through getters.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;

public class CheckCodeDeliveryBasedServicesResponse {

    @SerializedName("checkPromoCodeTeleconsultBasedServices")
    @Expose
    private CheckCodeDeliveryBasedServicesDataResponse checkCodeDeliveryBasedServicesDataResponse;

    /**
     * Null when the reply lacks the checkPromoCodeTeleconsultBasedServices key, so test it before
     * using the inner getters.
     */
    public CheckCodeDeliveryBasedServicesDataResponse getCheckCodeDeliveryBasedServicesDataResponse() {
        return checkCodeDeliveryBasedServicesDataResponse;
    }

    /**
     * Each getter yields null when its key is missing from the reply.
     */
    public class CheckCodeDeliveryBasedServicesDataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        @SerializedName("promo_code")
        @Expose
        private PromoCode promoCode;
        /**
         * An absent key leaves this int and service_id at 0 rather than null.
         */
        @SerializedName("category_id")
        @Expose
        private int categoryId;
        @SerializedName("service_id")
        @Expose
        private int serviceId;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public PromoCode getPromoCode() {
            return promoCode;
        }
    }
}
