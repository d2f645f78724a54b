/*
 * Holds one symptom entry with id, text, urgency flag and __typename, filled by Gson or built by
 * hand from a text alone.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Symptom implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("symptom")
    private String symptom;
    @Expose
    @SerializedName("isUrgent")
    private Boolean isUrgent;
    @Expose
    @SerializedName("__typename")
    private String typename;

    /**
     * A hand-built symptom has no id, so getId returns null, and isUrgent is set to false
     * explicitly rather than left null.
     */
    public Symptom(String symptom) {
        this.symptom = symptom;
        isUrgent = false;
    }

    public Integer getId() {
        return id;
    }

    public String getSymptom() {
        return symptom;
    }

    /**
     * Returns null for a Gson-built symptom whose JSON lacks isUrgent, because only the
     * constructor sets a default.
     */
    public Boolean getUrgent() {
        return isUrgent;
    }
}
