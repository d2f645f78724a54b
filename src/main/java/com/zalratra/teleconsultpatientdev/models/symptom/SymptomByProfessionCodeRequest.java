/*
 * Serializable request body that holds one profession code string, sent under the code key.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SymptomByProfessionCodeRequest implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    public SymptomByProfessionCodeRequest(String code) {
        this.code = code;
    }
}
