/*
 * A request body with one "status" string, sent exactly as passed to the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListMarketPurchaseRequest {
    @Expose
    @SerializedName("status")
    private String status;

    public ListMarketPurchaseRequest(String status) {
        this.status = status;
    }
}
