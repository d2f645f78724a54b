/*
 * Request body naming the card to delete, which Gson writes under the "cardId" key.
 */
package com.zalratra.teleconsultpatientdev.models.payment.deletecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCardRequest {
    @SerializedName("cardId")
    @Expose
    private String cardId;

    public DeleteCardRequest(String cardId) {
        this.cardId = cardId;
    }
}
