/*
 * Gson target for a reply whose result sits under the preAuthPaymentNew key. The nested object
 * carries a pay flag and an error object.
 */
package com.zalratra.teleconsultpatientdev.models.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class PreAuthPaymentNewResponse {
    @Expose
    @SerializedName("preAuthPaymentNew")
    private PreAuthPaymentNewDataResponse preAuthPaymentNewDataResponser;

    /**
     * Returns null when the reply has no preAuthPaymentNew key, so callers should check it before
     * calling isPay.
     */
    public PreAuthPaymentNewDataResponse getPreAuthPaymentNewDataResponser() {
        return preAuthPaymentNewDataResponser;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing response object.
     */
    public class PreAuthPaymentNewDataResponse {
        @Expose
        @SerializedName("pay")
        private boolean pay;
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * pay is a primitive boolean, so a reply that omits it reads as false rather than null.
         */
        public boolean isPay() {
            return pay;
        }
    }
}
