/*
 * Reads the user's saved cards. Gson fills the nested result from "getUserPaymentCards", and
 * getCard() returns its "cards" entries as Card objects.
 */
package com.zalratra.teleconsultpatientdev.models.payment.listcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.payment.Card;

import java.io.Serializable;
import java.util.List;

public class ListCardResponse implements Serializable {
    @SerializedName("getUserPaymentCards")
    @Expose
    private ListCardDataResponse listCardDataResponse;

    public ListCardDataResponse getListCardDataResponse() {
        return listCardDataResponse;
    }

    public class ListCardDataResponse implements Serializable {
        @SerializedName("cards")
        @Expose
        private List<Card> card;

        /**
         * Returns null, not an empty list, when the reply lacks a "cards" key; an empty JSON array
         * gives an empty list.
         */
        public List<Card> getCard() {
            return card;
        }
    }
}
