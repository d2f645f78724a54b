/*
 * Reads the getSymtompBySpecialtyCode key into the shared SymptomDataResponse type, and returns
 * null if that key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SymptomBySpecialtyCodeResponse implements Serializable {
    @Expose
    @SerializedName("getSymtompBySpecialtyCode")
    private SymptomResponse.SymptomDataResponse symptomDataResponse;

    public SymptomResponse.SymptomDataResponse getSymptomDataResponse() {
        return symptomDataResponse;
    }
}
