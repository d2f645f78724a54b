/*
 * Reads the getSymtompByProfessionCode key into the SymptomDataResponse type that SymptomResponse
 * uses.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SymptomByProfessionCodeResponse {
    @Expose
    @SerializedName("getSymtompByProfessionCode")
    private SymptomResponse.SymptomDataResponse symptomDataResponse;

    public SymptomResponse.SymptomDataResponse getSymptomDataResponse() {
        return symptomDataResponse;
    }
}
