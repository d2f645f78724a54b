/*
 * One entry of a symptom search result, filled by Gson from the searchSymptom list.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Symptom {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("symptom")
    private String symptom;
    public String getSymptom() {
        return symptom;
    }

    /**
     * A primitive boolean, so it reads false when the key is absent.
     */
    @Expose
    @SerializedName("isUrgent")
    private boolean isUrgent;
}
