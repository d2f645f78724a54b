/*
 * Holds two result flags parsed from "success" and "error". Both are primitives that default to
 * false when absent, and only success has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDetail {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private boolean error;

    public boolean isSuccess() {
        return success;
    }
}
