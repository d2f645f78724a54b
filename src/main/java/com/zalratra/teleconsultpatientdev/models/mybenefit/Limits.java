/*
 * Holds one named limit from a CombinedLimits group; getV returns the value read from key v as a
 * raw string.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Limits {

    @Expose
    @SerializedName("n")
    private String name;

    @Expose
    @SerializedName("v")
    private String value;

    public String getV() {
        return value;
    }
}
