/*
 * Wraps one InputCreateElog, which Gson writes under the "input" key as the body of an update
 * request.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateElogRequest {

    @SerializedName("input")
    @Expose
    private InputCreateElog input;

    public UpdateElogRequest(InputCreateElog input) {
        this.input = input;
    }
}
