/*
 * Sends an NRIC and a type string under the keys "nric" and "type". Both fields are public and set
 * by the constructor, with no check on either value.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for check nric dependent service
 */
public class CheckNricDependentRequest {

    @SerializedName("nric")
    @Expose
    public String nric;

    @SerializedName("type")
    @Expose
    public String type;

    public CheckNricDependentRequest(String nric, String type) {
        this.nric = nric;
        this.type = type;
    }
}
