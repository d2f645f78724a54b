/*
 * A request body that Gson writes as one "version" key, set once by the constructor and never
 * changed afterwards.
 */
package com.zalratra.teleconsultpatientdev.models.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAgreeTermRequest {
    @Expose
    @SerializedName("version")
    private String version;

    public GetAgreeTermRequest(String version) {
        this.version = version;
    }
}
