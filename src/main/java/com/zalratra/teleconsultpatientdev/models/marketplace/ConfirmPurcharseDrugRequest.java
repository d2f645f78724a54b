/*
 * Wraps a PurcharseDrug under the JSON key input. The object is stored as given, not copied.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmPurcharseDrugRequest {

    @SerializedName("input")
    @Expose
    private PurcharseDrug input;

    public ConfirmPurcharseDrugRequest(PurcharseDrug input) {
        this.input = input;
    }
}
