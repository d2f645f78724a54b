/*
 * Maps one e-card benefit from JSON, where the "title" key feeds name and the "description" key
 * feeds content.
 */
package com.zalratra.teleconsultpatientdev.models.ecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Benefit implements Serializable {

    @SerializedName("title")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String content;

    /**
     * A primitive, so an absent "is_valid" key reads as false.
     */
    @SerializedName("is_valid")
    @Expose
    public boolean is_valid;

}
