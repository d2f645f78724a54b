/*
 * Body of an answer submission: the questionnaire uuid, the event uuid and the list of Content
 * sections, written under snake_case JSON keys.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InputAnswer {
    @Expose
    @SerializedName("questionaire_uuid")
    private String questionaireUuid;

    @Expose
    @SerializedName("event_uuid")
    private String eventUuid;

    @Expose
    @SerializedName("content")
    private List<Content> contents;

    /**
     * The list reference is stored as passed and is not copied. Any changes the caller makes to it
     * before serialization appear in the JSON that is sent.
     */
    public InputAnswer(String questionaireUuid, String eventUuid, List<Content> contents){
        this.questionaireUuid = questionaireUuid;
        this.eventUuid = eventUuid;
        this.contents = contents;
    }
}
