/*
 * Request body holding one category_slug string, sent by Gson under that key and set only by the
 * constructor.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetListRewardRequest {

    @SerializedName("category_slug")
    @Expose
    private String category_slug;

    public GetListRewardRequest(String category_slug) {
        this.category_slug = category_slug;
    }
}
