/*
 * Request body that Gson writes with the keys nric and type. Both values are set once in the
 * constructor and passed through as given.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckNricRequest {

    @SerializedName("nric")
    @Expose
    private String nric;

    @SerializedName("type")
    @Expose
    private String type;

    public CheckNricRequest(String nric, String type) {
        this.nric = nric;
        this.type = type;
    }
}
