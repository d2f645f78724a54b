/*
 * Request body holding only the dependent ID under "dependent_id", set once in the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveDependentNewRequest {
    @SerializedName("dependent_id")
    @Expose
    public int dependentId;

    public RemoveDependentNewRequest(int dependentId) {
        this.dependentId = dependentId;
    }
}
