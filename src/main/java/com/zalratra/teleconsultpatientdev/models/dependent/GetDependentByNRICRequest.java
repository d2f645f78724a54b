/*
 * Sends one NRIC under the key "nric". Unlike AddDependentRequest, it passes the value as given,
 * with no encryption step.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request for getDependentByNric
 */
public class GetDependentByNRICRequest implements Serializable {

    @SerializedName("nric")
    @Expose
    private String nric;

    public GetDependentByNRICRequest(String nric) {
        this.nric = nric;
    }
}
