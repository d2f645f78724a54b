/*
 * Carries a clinic's rating summary and its individual Rating entries, all as public fields that
 * Gson fills directly.
 */
package com.zalratra.teleconsultpatientdev.models.clinic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClinicRating implements Serializable {
    @SerializedName("averageRatings")
    @Expose
    public double averageRatings;
    @SerializedName("numberOfRatings")
    @Expose
    public double numberOfRatings;
    /**
     * This stays null when the JSON has no "ratings" key, so callers must check it before
     * iterating.
     */
    @SerializedName("ratings")
    @Expose
    public List<Rating> ratings = null;
}
