/*
 * Query parameters for a page of drug categories: a category type, a page, a page size and a
 * category name, each written under its snake_case key. Page and limit are primitive ints, so they
 * are always sent, even as 0.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCategoryRequest {

    @SerializedName("type_category")
    @Expose
    private String type_category;

    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("limit")
    @Expose
    private int limit;

    @SerializedName("category_name")
    @Expose
    private String category_name;


    public GetCategoryRequest(String type_category, int page, int limit, String category_name) {
        this.type_category = type_category;
        this.page = page;
        this.limit = limit;
        this.category_name = category_name;
    }
}
