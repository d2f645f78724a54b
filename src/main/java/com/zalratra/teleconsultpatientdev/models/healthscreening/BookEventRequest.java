/*
 * Request body carrying a single session id under the JSON key "session_id".
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookEventRequest {
    @Expose
    @SerializedName("session_id")
    private String sessionId;

    public BookEventRequest(String sessionId){
        this.sessionId = sessionId;
    }
}
