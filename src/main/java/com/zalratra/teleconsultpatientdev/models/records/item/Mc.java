/*
 * Holds six JSON fields mapped by Gson, of which only start, end and number_day have getters;
 * type, __typename and notes are filled on parsing but cannot be read from outside.
 */
package com.zalratra.teleconsultpatientdev.models.records.item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Mc implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("start")
    @Expose
    private String start;

    @SerializedName("end")
    @Expose
    private String end;

    @SerializedName("__typename")
    @Expose
    private String typename;

    @SerializedName("number_day")
    @Expose
    private int numberDay;

    @SerializedName("notes")
    @Expose
    private String notes;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    /**
     * When the number_day key is absent, the primitive int stays at 0 rather than null.
     */
    public int getNumberDay() {
        return numberDay;
    }
}
