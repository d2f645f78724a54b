/*
 * Holds one page of card payment history parsed from the key "getListHistoryByCard". It has a list
 * of HistoryPayment entries under "listHistoryPayment" and a count under "total", both returned by
 * getters.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetHistoryByCardResponse {
    @Expose
    @SerializedName("getListHistoryByCard")
    private GetHistoryByCardDataResponse getHistoryByCardDataResponse;

    public GetHistoryByCardDataResponse getGetHistoryByCardDataResponse() {
        return getHistoryByCardDataResponse;
    }

    public class GetHistoryByCardDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        @Expose
        @SerializedName("listHistoryPayment")
        private List<HistoryPayment> historyPayments;

        /**
         * The list is left null when its key is missing, while total falls back to 0, so callers
         * need a null check on the list but not on the count.
         */
        @Expose
        @SerializedName("total")
        private int total;

        public List<HistoryPayment> getHistoryPayments() {
            return historyPayments;
        }

        public int getTotal() {
            return total;
        }
    }
}
