/*
 * Reads the reply to a card deletion. Gson fills the nested result from "deleteUserCard", which
 * holds the "cards" entries as Card objects and an error under "error".
 */
package com.zalratra.teleconsultpatientdev.models.payment.deletecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.payment.Card;

import java.io.Serializable;
import java.util.List;

public class DeleteCardResponse implements Serializable {
    @SerializedName("deleteUserCard")
    @Expose
    private DeleteCardDataResponse deleteCardDataResponse;

    /**
     * Returns null when the reply has no "deleteUserCard" key, so check it before calling
     * getErrorResponse().
     */
    public DeleteCardDataResponse getDeleteCardDataResponse() {
        return deleteCardDataResponse;
    }

    public class DeleteCardDataResponse implements Serializable {
        @SerializedName("cards")
        @Expose
        private List<Card> card;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
