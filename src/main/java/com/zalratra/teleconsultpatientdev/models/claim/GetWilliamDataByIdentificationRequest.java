/*
 * Request body with one value, sent as encrypted_NRIC exactly as the constructor receives it;
 * nothing here encrypts or checks it.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWilliamDataByIdentificationRequest {

    public GetWilliamDataByIdentificationRequest(String encrypted_NRIC) {
        this.encrypted_NRIC = encrypted_NRIC;
    }

    @Expose
    @SerializedName("encrypted_NRIC")
    private String encrypted_NRIC;
}
