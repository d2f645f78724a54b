/*
 * Gson fills code and name, and there are no setters, so both come only from parsed JSON.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A branch of one bank. toString gives the name, which is what the picker shows.
 */
public class BranchDetail implements Serializable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when the JSON had no name.
     */
    @Override
    public String toString() {
        return name;
    }
}
