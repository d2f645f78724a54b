/*
 * Sends one NRIC under the key "nric", held in a public field set by the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDependentOwnerRequest {
    @SerializedName("nric")
    @Expose
    public String nric;

    public GetDependentOwnerRequest(String nric) {
        this.nric = nric;
    }
}
