/*
 * Request body that names, under the JSON key "cardId", the card to set as the default payment
 * card.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeDefaultCardRequest {
    @Expose
    @SerializedName("cardId")
    private String cardId;

    public ChangeDefaultCardRequest(String cardId) {
        this.cardId = cardId;
    }
}
