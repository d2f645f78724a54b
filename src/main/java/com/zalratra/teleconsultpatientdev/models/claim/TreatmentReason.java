/*
 * Holds a code and a name parsed from the JSON keys "c" and "n".
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TreatmentReason {

    @SerializedName("c")
    @Expose
    private String code;
    @SerializedName("n")
    @Expose
    private String name;

    public String getN() {
        return name;
    }

    /**
     * Formats the name followed by the code in brackets, so a name "X" with code "01" gives "X
     * (01)". A null part prints as "null".
     */
    @Override
    public String toString() {
        return name + " (" + code + ")";
    }
}
