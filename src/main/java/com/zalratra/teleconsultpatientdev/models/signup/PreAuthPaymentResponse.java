/*
 * Gson target for a reply under the preAuthPayment key. Its nested object holds a pay flag and an
 * error object, and only the flag has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class PreAuthPaymentResponse {
    @Expose
    @SerializedName("preAuthPayment")
    private PreAuthPaymentDataResponse preAuthPaymentDataResponse;

    /**
     * Returns null when the reply lacks the preAuthPayment key, so callers should check it before
     * calling isPay.
     */
    public PreAuthPaymentDataResponse getPreAuthPaymentDataResponse() {
        return preAuthPaymentDataResponse;
    }

    public class PreAuthPaymentDataResponse {
        @Expose
        @SerializedName("pay")
        private boolean pay;
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * A missing pay key yields false because the field is a primitive boolean.
         */
        public boolean isPay() {
            return pay;
        }
    }
}
