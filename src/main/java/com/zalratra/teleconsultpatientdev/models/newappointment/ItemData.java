/*
 * Gson model holding only a name; Gson ignores any other keys in the JSON object when it reads
 * one.
 */
package com.zalratra.teleconsultpatientdev.models.newappointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemData implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
