/*
 * Request body asking for one benefit's balance detail; the provider type id goes out as a string
 * under providerTypeId.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBalanceBenefitDetailRequest {

    @Expose
    @SerializedName("providerTypeId")
    private String providerTypeId;

    public GetBalanceBenefitDetailRequest(String providerTypeId) {
        this.providerTypeId = providerTypeId;
    }
}
