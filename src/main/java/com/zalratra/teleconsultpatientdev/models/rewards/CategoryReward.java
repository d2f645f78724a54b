/*
 * Read-only Gson model of a rewards category with three string keys.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rewards category. slug is the key that lists its rewards.
 */
public class CategoryReward implements Serializable {

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The key is camelCase "imageUrl" and must stay as written; if the annotation is renamed, the
     * field is left null.
     */
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
