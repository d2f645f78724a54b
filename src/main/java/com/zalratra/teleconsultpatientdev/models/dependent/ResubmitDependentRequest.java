/*
 * Request body naming the dependent to resubmit by ID under "dependent_id", set once in the
 * constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResubmitDependentRequest {
    @SerializedName("dependent_id")
    @Expose
    public int dependentId;

    public ResubmitDependentRequest(int dependentId) {
        this.dependentId = dependentId;
    }
}
