/*
 * Search request for marketplace products. The caller supplies page and limit, while type_drug,
 * sort_by and search take fixed values set at construction.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInsuranceRequest {

    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("limit")
    @Expose
    private int limit;

    @SerializedName("type_drug")
    @Expose
    private String type_drug = "INCOME";

    @SerializedName("sort_by")
    @Expose
    private String sortBy;

    @SerializedName("search")
    @Expose
    private String search;

    public GetInsuranceRequest(int page, int limit) {
        this.page = page;
        this.limit = limit;
        // sortBy and search are set here and have no setters, so every request built by this class
        // carries the same sort and search text.
        this.sortBy = "most_popular";
        this.search = "";
    }
}
