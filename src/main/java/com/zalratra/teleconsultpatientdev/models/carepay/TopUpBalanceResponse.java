/*
 * Holds the parsed reply to a top-up request, read from the key "holdBalance" into the inner
 * class, whose only getter is for the success flag.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class TopUpBalanceResponse {
    @Expose
    @SerializedName("holdBalance")
    private TopUpBalanceDataResponse topUpBalanceDataResponse;

    public TopUpBalanceDataResponse getTopUpBalanceDataResponse() {
        return topUpBalanceDataResponse;
    }

    public class TopUpBalanceDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * A primitive boolean, so an absent key reads as false.
         */
        @Expose
        @SerializedName("success")
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
