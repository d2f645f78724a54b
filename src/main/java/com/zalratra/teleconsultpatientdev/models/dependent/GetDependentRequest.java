/*
 * Sends the given strings as a JSON array under the key "type". The constructor stores the array
 * reference as passed, so later changes to that array show up in the request.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for get dependent service
 */
public class GetDependentRequest {

    @SerializedName("type")
    @Expose
    public String[] strings;

    public GetDependentRequest(String[] strings) {
        this.strings = strings;
    }
}
