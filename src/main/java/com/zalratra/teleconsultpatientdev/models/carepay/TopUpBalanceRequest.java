/*
 * Request body carrying, under the JSON key "amount", the sum to add to the balance, sent as a
 * JSON number.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUpBalanceRequest {
    @Expose
    @SerializedName("amount")
    private float amount;

    public TopUpBalanceRequest(float amount) {
        this.amount = amount;
    }
}
