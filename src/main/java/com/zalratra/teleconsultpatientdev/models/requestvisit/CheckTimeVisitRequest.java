/*
 * Request body holding one type string, serialised by Gson under the key "type" and set only
 * through the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckTimeVisitRequest {

    @SerializedName("type")
    @Expose
    private String type;

    public CheckTimeVisitRequest(String type) {
        this.type = type;
    }
}
