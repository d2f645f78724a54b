/*
 * Serializable Gson request body that sets, by id, which access-list entries a dependent has.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpdateGrantedAccessRequest implements Serializable {
    @Expose
    @SerializedName(value = "dependent_id")
    private int dependentId;

    /**
     * Written as a JSON array of integers; the constructor stores the list reference as given.
     */
    @Expose
    @SerializedName(value = "access_list_ids")
    private List<Integer> accessListIds;

    public UpdateGrantedAccessRequest(int dependentId, List<Integer> accessListIds) {
        this.dependentId = dependentId;
        this.accessListIds = accessListIds;
    }
}
