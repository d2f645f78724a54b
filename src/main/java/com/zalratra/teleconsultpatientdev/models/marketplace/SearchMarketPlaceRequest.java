/*
 * Holds marketplace search filters for Gson to turn into a JSON body, each field under its
 * @SerializedName key; it is filled once through the constructor and has no getters.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchMarketPlaceRequest {

    @Expose
    @SerializedName("category_id")
    private List<Integer> category_id;

    @Expose
    @SerializedName("sort_by")
    private String sort_by;

    @Expose
    @SerializedName("search")
    private String search;

    @Expose
    @SerializedName("limit")
    private int limit;

    @Expose
    @SerializedName("page")
    private int page;

    /**
     * The argument order puts search before sort_by and page before limit, which is not the field
     * order, so match this signature when calling.
     */
    public SearchMarketPlaceRequest(List<Integer> category_id, String search, String sort_by, int page, int limit) {
        this.category_id = category_id;
        this.search = search;
        this.sort_by = sort_by;
        this.page = page;
        this.limit = limit;
    }
}
