/*
 * One rating entry, with its score kept as a double and its creation time kept as the raw
 * "created" string, with no date parsing.
 */
package com.zalratra.teleconsultpatientdev.models.clinic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rating implements Serializable {
    @SerializedName("ratingid")
    @Expose
    public Integer ratingid;
    @SerializedName("rating")
    @Expose
    public double rating;
    @SerializedName("comments")
    @Expose
    public String comments;
    @SerializedName("created")
    @Expose
    public String created;
}
