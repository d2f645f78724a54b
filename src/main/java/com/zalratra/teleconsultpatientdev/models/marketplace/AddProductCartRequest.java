/*
 * Request body naming one marketplace drug by id for adding to the cart, written by Gson under
 * market_place_drug_id.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddProductCartRequest {

    @SerializedName("market_place_drug_id")
    @Expose
    private int market_place_drug_id;

    public AddProductCartRequest(int market_place_drug_id) {
        this.market_place_drug_id = market_place_drug_id;
    }
}
