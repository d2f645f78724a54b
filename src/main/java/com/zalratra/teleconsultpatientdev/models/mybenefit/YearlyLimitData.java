/*
 * Gson model of one name/value pair. The value is a String, so numbers arrive as text and are
 * shown or parsed by the caller.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YearlyLimitData implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
