/*
 * A request body that sends the promo code under "promo_code" exactly as passed to the
 * constructor, with no trimming or checks.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPromoCodeRequest {
    @Expose
    @SerializedName("promo_code")
    private String promoCode;

    public CheckPromoCodeRequest(String promoCode) {
        this.promoCode = promoCode;
    }
}
