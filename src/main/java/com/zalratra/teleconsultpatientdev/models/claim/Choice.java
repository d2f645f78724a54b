/*
 * A Serializable option read from JSON, with a title, a checked state, an int value and a sub
 * list. Only title and checked have getters, and checked can be changed through setChecked.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Choice implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("checked")
    private Boolean checked;

    @Expose
    @SerializedName("value")
    private int value;

    @Expose
    @SerializedName("sub")
    private List<Object> sub = null;

    public String getTitle() {
        return title;
    }

    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
