/*
 * The whole request body: an InputCreateElog stored under the JSON key input, set once through the
 * constructor.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateElogRequest {

    @Expose
    @SerializedName("input")
    private InputCreateElog input;

    public CreateElogRequest(InputCreateElog inputCreateElog){
        this.input = inputCreateElog;
    }
}
