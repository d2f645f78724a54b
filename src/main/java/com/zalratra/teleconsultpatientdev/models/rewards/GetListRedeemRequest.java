/*
 * Request body of category_slug and nric strings for Gson; the constructor sits above the fields
 * but sets both.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetListRedeemRequest {

    /**
     * Order is category_slug then nric; both are Strings, so a swap still compiles.
     */
    public GetListRedeemRequest(String category_slug, String nric) {
        this.category_slug = category_slug;
        this.nric = nric;
    }

    @SerializedName("category_slug")
    @Expose
    private String category_slug;

    @SerializedName("nric")
    @Expose
    private String nric;
}
