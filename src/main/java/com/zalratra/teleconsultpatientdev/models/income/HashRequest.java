package com.zalratra.teleconsultpatientdev.models.income;

import com.google.gson.annotations.Expose;

/**
 * The value to hash. There is no SerializedName here, so the JSON key is the field name, "value".
 */
public class HashRequest {
    @Expose
    private String value;

    public HashRequest(String value){
        this.value = value;
    }
}
