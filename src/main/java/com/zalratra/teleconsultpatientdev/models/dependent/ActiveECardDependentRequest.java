/*
 * Carries one NRIC under the JSON key "nric" for the active e-card dependent call. The field is
 * public and is also set by the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for active ECard dependent service
 */
public class ActiveECardDependentRequest {
    @SerializedName("nric")
    @Expose
    public String nric;

    public ActiveECardDependentRequest(String nric) {
        this.nric = nric;
    }
}
