/*
 * Holds one country entry that Gson reads from the code and label keys; there are no setters, so
 * the values come only from deserialization.
 */
package com.zalratra.teleconsultpatientdev.models.countrycode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryCode implements Serializable {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("label")
    @Expose
    private String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
