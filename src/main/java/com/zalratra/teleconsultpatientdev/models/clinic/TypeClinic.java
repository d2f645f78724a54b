/*
 * Gson model of one clinic type, pairing an integer code with a display name.
 */
package com.zalratra.teleconsultpatientdev.models.clinic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One clinic type of listType.
 */
public class TypeClinic implements Serializable {

    /**
     * A missing "code" reads as 0.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("name")
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
