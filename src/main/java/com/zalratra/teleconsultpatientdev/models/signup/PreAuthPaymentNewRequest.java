/*
 * Request body for a pre-authorised payment that carries a deep code, a payment type and a
 * specialty code. Gson maps each field to its snake_case JSON key through @SerializedName.
 */
package com.zalratra.teleconsultpatientdev.models.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreAuthPaymentNewRequest {
    @Expose
    @SerializedName("deep_code")
    private String deepCode;
    @Expose
    @SerializedName("type_payment")
    private String type_payment;
    @Expose
    @SerializedName("specialty_code")
    private String specialtyCode;

    /**
     * Stores each argument as given, with no null or format check, and no setter can change the
     * values later.
     */
    public PreAuthPaymentNewRequest(String deepCode, String type_payment, String specialtyCode) {
        this.deepCode = deepCode;
        this.type_payment = type_payment;
        this.specialtyCode = specialtyCode;
    }
}
