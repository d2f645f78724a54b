/*
 * Reads the payment methods under getPaymentMethod; the Serializable DataResponse holds an error
 * object and the payment_method array mapped to PaymentMethod items.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetPaymentMethodResponse {
    @Expose
    @SerializedName("getPaymentMethod")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse implements Serializable{
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        @Expose
        @SerializedName("payment_method")
        private List<PaymentMethod> paymentMethods;

        /**
         * Returns null when payment_method is missing; Gson does not substitute an empty list.
         */
        public List<PaymentMethod> getPaymentMethods() {
            return paymentMethods;
        }
    }

}
