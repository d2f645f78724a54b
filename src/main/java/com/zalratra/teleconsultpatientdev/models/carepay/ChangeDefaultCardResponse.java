/*
 * Holds the parsed reply to a change-default-card request, read from the key "changeCardDefault"
 * into the inner class. Only the success flag has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class ChangeDefaultCardResponse {
    @Expose
    @SerializedName("changeCardDefault")
    private ChangeDefaultCardDataResponse changeDefaultCardDataResponse;

    public ChangeDefaultCardDataResponse getChangeDefaultCardDataResponse() {
        return changeDefaultCardDataResponse;
    }

    public class ChangeDefaultCardDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * A primitive boolean, so a missing success key reads as false, the same as an explicit
         * failure.
         */
        @Expose
        @SerializedName("success")
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
