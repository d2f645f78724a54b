/*
 * Body for a symptom search, sending the typed text under the search key.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchSymptomRequest implements Serializable {

    @Expose
    @SerializedName("search")
    private String search;

    public SearchSymptomRequest(String search, Context context) {

        // The text is sent exactly as passed, with no trimming or encoding.
        this.search = search;
    }
}
