/*
 * Groups symptoms under a category, with an id, a name, an image string and a list of Symptom
 * objects read from the symtomp key.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SymptomCategory implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * The field and JSON key are spelled symtomp, so any rename must keep the key for Gson to fill
     * it.
     */
    @Expose
    @SerializedName("symtomp")
    private List<Symptom> symtomp;

    public Integer getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns null when the JSON has no symtomp key, and an empty list only when the array is
     * empty.
     */
    public List<Symptom> getSymtomp() {
        return symtomp;
    }
}
