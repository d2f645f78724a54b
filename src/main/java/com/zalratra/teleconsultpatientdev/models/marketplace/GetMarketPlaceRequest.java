/*
 * Query for a page of marketplace products, filtered by a drug-type string and a category id. All
 * four values are fixed at construction and written under snake_case keys. Every field except
 * type_drug is a primitive, so zero values are still sent.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMarketPlaceRequest {

    @SerializedName("type_drug")
    @Expose
    private String type_drug;

    @SerializedName("category_id")
    @Expose
    private int category_id;

    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("limit")
    @Expose
    private int limit;

    public GetMarketPlaceRequest(String type_drug, int category_id, int page, int limit) {
        this.type_drug = type_drug;
        this.category_id = category_id;
        this.page = page;
        this.limit = limit;
    }
}
