/*
 * Serializable request body that holds one integer category id, sent under category_id.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsCovid19Request implements Serializable {
    @Expose
    @SerializedName("category_id")
    private int category_id;

    public IsCovid19Request(int category_id) {
        this.category_id = category_id;
    }
}
