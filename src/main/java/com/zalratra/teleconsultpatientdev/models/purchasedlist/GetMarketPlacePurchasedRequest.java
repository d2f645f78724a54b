/*
 * Request body carrying a page number and page size for fetching purchased marketplace items; both
 * are fixed at construction and Gson writes them as "page" and "limit".
 */
package com.zalratra.teleconsultpatientdev.models.purchasedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMarketPlacePurchasedRequest {

    @SerializedName("page")
    @Expose
    private int page;
    @SerializedName("limit")
    @Expose
    private int limit;


    public GetMarketPlacePurchasedRequest(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }
}
