/*
 * Gson model for the "getEventQuestion" response. The outer getter returns a nested object whose
 * content list holds the Content sections.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetEventQuestionResponse {
    @Expose
    @SerializedName("getEventQuestion")
    private GetEventQuestionDataResponse getEventQuestionDataResponse;

    public GetEventQuestionDataResponse getGetEventQuestionDataResponse(){
        return getEventQuestionDataResponse;
    }

    /**
     * The error object is parsed but has no accessor here. getContent returns the list exactly as
     * parsed, which is null when the JSON has no "content" key.
     */
    public class GetEventQuestionDataResponse {
        @Expose
        @SerializedName("content")
        private List<Content> content;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public List<Content> getContent() {
            return content;
        }
    }
}
