/*
 * Request body naming one marketplace drug by id, written under market_place_drug_id, for fetching
 * that product's detail.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMarketPlaceDetailRequest {

    @SerializedName("market_place_drug_id")
    @Expose
    private int market_place_drug_id;

    public GetMarketPlaceDetailRequest(int market_place_drug_id) {
        this.market_place_drug_id = market_place_drug_id;
    }
}
