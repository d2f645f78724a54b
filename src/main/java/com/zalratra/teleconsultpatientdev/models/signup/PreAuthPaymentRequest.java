/*
 * Request body for a pre-authorised payment. It has the same deep_code and type_payment keys as
 * the new variant but no specialty code.
 */
package com.zalratra.teleconsultpatientdev.models.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreAuthPaymentRequest {
    @Expose
    @SerializedName("deep_code")
    private String deepCode;
    @Expose
    @SerializedName("type_payment")
    private String type_payment;

    /**
     * Stores both values unchanged, with no validation.
     */
    public PreAuthPaymentRequest(String deepCode, String type_payment) {
        this.deepCode = deepCode;
        this.type_payment = type_payment;
    }
}
