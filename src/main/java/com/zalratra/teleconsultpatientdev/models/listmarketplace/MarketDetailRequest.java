/*
 * A request body that asks for one market item by its numeric "id" and a "type" string. The id is
 * a primitive int, so Gson always writes it as a number and it can never be null.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketDetailRequest {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("type")
    private String type;

    public MarketDetailRequest(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
