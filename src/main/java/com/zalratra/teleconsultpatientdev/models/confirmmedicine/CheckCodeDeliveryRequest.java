/*
 * Wraps just a promo code, written by Gson as a single promo_code key, with no category, service
 * or appointment context.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCodeDeliveryRequest {
    @SerializedName("promo_code")
    @Expose
    private String promoCode;

    public CheckCodeDeliveryRequest(String promoCode) {
        this.promoCode = promoCode;
    }
}
