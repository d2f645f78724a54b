/*
 * Request body carrying one token under the "token" key, set in the constructor with no setter.
 */
package com.zalratra.teleconsultpatientdev.models.account.checktoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckTokenRequest {

    @Expose
    @SerializedName("token")
    private String token;

    public CheckTokenRequest(String token) {
        this.token = token;
    }
}
