/*
 * Gson model of one answer choice of a health-screening question, holding a title, an integer
 * value and a checked flag that can be toggled through setChecked.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Choices implements Serializable {

    @Expose
    @SerializedName("checked")
    private boolean checked;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("value")
    private int value;

    /**
     * With no no-argument constructor, Gson allocates instances itself when reading, so this
     * constructor runs only for choices built in code.
     */
    public Choices(boolean checked, String title, int value) {
        this.checked = checked;
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
