/*
 * Request carrying one NRIC string under the key nric, stored as given with no encryption, unlike
 * IncomeCheckNRICTaggedRequest.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoldMoneyEcardDependentRequest {
    @SerializedName("nric")
    @Expose
    public String nric;

    public HoldMoneyEcardDependentRequest(String nric) {
        this.nric = nric;
    }
}
