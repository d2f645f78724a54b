/*
 * Holds the string parsed from the JSON key "hash". The key is the field name because no
 * SerializedName is set.
 */
package com.zalratra.teleconsultpatientdev.models.income;

import com.google.gson.annotations.Expose;

public class HashResponse {
    @Expose
    private String hash;

    public String getHash() {
        return hash;
    }
}
