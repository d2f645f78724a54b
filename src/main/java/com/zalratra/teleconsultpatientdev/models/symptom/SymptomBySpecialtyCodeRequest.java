/*
 * Serializable request body that holds one specialty code string, sent under the code key.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SymptomBySpecialtyCodeRequest implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    public SymptomBySpecialtyCodeRequest(String code) {
        this.code = code;
    }
}
