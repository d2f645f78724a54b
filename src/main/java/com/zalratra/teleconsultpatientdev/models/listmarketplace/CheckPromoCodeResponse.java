/*
 * Maps the reply under "checkPromoCodeMarket" to an inner object holding an "error" object and a
 * PromoCode parsed from "promo_code". The outer getPromoCode returns that wrapper, and the
 * wrapper's own getPromoCode returns the PromoCode itself.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;

public class CheckPromoCodeResponse {
    @Expose
    @SerializedName("checkPromoCodeMarket")
    private CheckPromoCodeDataResponse promoCode;

    public CheckPromoCodeDataResponse getPromoCode() {
        return promoCode;
    }

    public class CheckPromoCodeDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("promo_code")
        private PromoCode promoCode;

        public PromoCode getPromoCode() {
            return promoCode;
        }
    }
}
