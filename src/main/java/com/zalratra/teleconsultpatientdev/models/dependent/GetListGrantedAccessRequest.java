/*
 * Request naming one dependent by its numeric id, written as dependent_id. The id is set once in
 * the constructor, and as an int it cannot be null.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetListGrantedAccessRequest implements Serializable {

    @SerializedName("dependent_id")
    @Expose
    private int dependentId;

    public GetListGrantedAccessRequest(int dependentId) {
        this.dependentId = dependentId;
    }
}
