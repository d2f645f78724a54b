/*
 * A mutable pair of flags, display and optional, set by the constructor and changed through
 * setters. It is Serializable and maps to JSON keys of the same names.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachments implements Serializable {

    @Expose
    @SerializedName("display")
    private boolean display;

    @Expose
    @SerializedName("optional")
    private boolean optional;

    /**
     * No no-argument constructor is declared, so code that builds an instance must supply both
     * flags.
     */
    public Attachments(boolean display, boolean optional){
        this.display = display;
        this.optional = optional;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }
}
