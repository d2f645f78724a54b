/*
 * Body for adding a card. It pairs the card details with a default flag, which Gson writes as
 * {"card": {...}, "is_default": ...}.
 */
package com.zalratra.teleconsultpatientdev.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
    @SerializedName("card")
    @Expose
    private CardParams cardParams;

    @SerializedName("is_default")
    @Expose
    private boolean isDefault;

    public PaymentRequest(CardParams cardParams, boolean isDefault) {
        this.cardParams = cardParams;
        this.isDefault = isDefault;
    }
}
