/*
 * A date range, from startDate to endDate, with the VisitHistory entries that fall inside it.
 */
package com.zalratra.teleconsultpatientdev.models.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Record {

    @SuppressWarnings("unused")
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * Null when the visits key is absent; getVisits returns the list itself, not a copy, so
     * callers check for null first.
     */
    @SerializedName("visits")
    @Expose
    private List<VisitHistory> visits = null;


    public List<VisitHistory> getVisits() {
        return visits;
    }
}
