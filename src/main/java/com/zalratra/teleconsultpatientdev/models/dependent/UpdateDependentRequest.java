/*
 * Gson request body that sends a batch of DependentRequest entries as one JSON array under the key
 * input.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateDependentRequest {
    @Expose
    @SerializedName("input")
    public List<DependentRequest> dependents;

    public UpdateDependentRequest(List<DependentRequest> dependents) {
        this.dependents = dependents;
    }
}
