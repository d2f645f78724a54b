/*
 * Sends one dependent id under "dependent_id" as a JSON number. Because the field is an int it can
 * never be null; an unset id is sent as 0.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for get dependent detail service
 */
public class GetDependentDetailRequest {

    @SerializedName("dependent_id")
    @Expose
    public int dependentId;

    public GetDependentDetailRequest(int dependentId) {
        this.dependentId = dependentId;
    }
}
