/*
 * Request body holding one type string, sent by Gson under the key "type"; the constructor is its
 * only way in.
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpVisit1Request {

    @SerializedName("type")
    @Expose
    private String type;

    public RequestOtpVisit1Request(String type) {
        this.type = type;
    }
}
