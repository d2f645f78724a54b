/*
 * Request body pairing a company UUID with an identification value; Gson writes each one under its
 * annotated key.
 */
package com.zalratra.teleconsultpatientdev.models.mymhc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserDetailFromMyMHCByNricRequest {
    @SerializedName("companyUUID")
    @Expose
    private String companyUUID;

    @SerializedName("identification")
    @Expose
    private String identification;

    /**
     * Neither argument is checked; by default Gson leaves a null field out of the JSON it writes.
     */
    public GetUserDetailFromMyMHCByNricRequest(String companyUUID, String identification) {
        this.companyUUID = companyUUID;
        this.identification = identification;
    }
}
