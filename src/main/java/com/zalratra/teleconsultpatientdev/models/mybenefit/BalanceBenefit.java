/*
 * Holds one benefit balance row; Gson reads the short JSON keys n, c, sd and ed into descriptively
 * named fields.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceBenefit {

    @Expose
    @SerializedName("n")
    private String name;

    @Expose
    @SerializedName("ptId")
    private String ptId;

    @Expose
    @SerializedName("c")
    private String category;

    @Expose
    @SerializedName("sd")
    private String startDate;

    @Expose
    @SerializedName("ed")
    private String endDate;

    /**
     * Getters are named after the JSON keys, not the fields: getN returns name, getC returns
     * category, getSd returns startDate and getEd returns endDate.
     */
    public String getN() {
        return name;
    }

    public String getPtId() {
        return ptId;
    }

    public String getC() {
        return category;
    }

    public String getSd() {
        return startDate;
    }

    public String getEd() {
        return endDate;
    }
}
