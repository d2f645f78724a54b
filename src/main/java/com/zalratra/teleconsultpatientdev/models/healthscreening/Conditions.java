/*
 * One selectable condition parsed from JSON as an id and an integer value, plus a check flag that
 * exists only in memory.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conditions {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("value")
    private int value;

    /**
     * The field is transient and its Expose turns off both directions, so Gson never writes it or
     * reads it. It is false after parsing until setCheck changes it.
     */
    @Expose(serialize = false, deserialize = false)
    transient private boolean check;

    public String getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
