/*
 * Holds a single NRIC, which Gson writes under the "nric" key.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionnaireRequest {

    @SerializedName("nric")
    @Expose
    private String nric;

    public QuestionnaireRequest(String nric) {
        this.nric = nric;
    }
}
