/*
 * Request body holding only the uuid whose event questions are fetched, sent under the key "uuid".
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEvenQuestionRequest {
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public GetEvenQuestionRequest(String uuid){
        this.uuid = uuid;
    }
}
