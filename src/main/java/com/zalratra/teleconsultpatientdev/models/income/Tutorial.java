/*
 * Holds two flags parsed from "display_tutorial" and "display_checkBox". Only the tutorial flag
 * has a getter, and both flags are false when their key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.income;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tutorial implements Serializable {
    @Expose
    @SerializedName("display_tutorial")
    private boolean mShowTutorial;

    @Expose
    @SerializedName("display_checkBox")
    private boolean mShowCheckBox;

    public boolean isShowTutorial() {
        return mShowTutorial;
    }
}
