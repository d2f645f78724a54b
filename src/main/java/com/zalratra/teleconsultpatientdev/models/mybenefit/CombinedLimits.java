/*
 * Groups several Limits entries under one combinedName, as parsed from each item of the
 * combinedLimits array.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CombinedLimits {

    @Expose
    @SerializedName("combinedName")
    private String combinedName;

    @Expose
    @SerializedName("limits")
    private List<Limits> limits;

    public String getCombinedName() {
        return combinedName;
    }

    /**
     * Null if the limits key is missing from the item.
     */
    public List<Limits> getLimits() {
        return limits;
    }
}
