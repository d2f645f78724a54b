/*
 * Holds one page of wallet payment history parsed from the key "getListHistoryByWallet". It has
 * the same shape as the card history reply and uses the same HistoryPayment entries and total
 * count.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetHistoryByWalletResponse {
    @Expose
    @SerializedName("getListHistoryByWallet")
    private GetHistoryByWalletDataResponse getHistoryByWalletDataResponse;

    public GetHistoryByWalletDataResponse getGetHistoryByWalletDataResponse() {
        return getHistoryByWalletDataResponse;
    }

    public class GetHistoryByWalletDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * Left null, not empty, when the reply has no "listHistoryPayment" key, so
         * getHistoryPayments can return null.
         */
        @Expose
        @SerializedName("listHistoryPayment")
        private List<HistoryPayment> historyPayments;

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
