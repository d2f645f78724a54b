/*
 * Request body that places a questionnaire uuid, an event uuid and the answered Content sections
 * under the JSON key "input". The constructor hands all three values to InputAnswer.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerEventQuestionRequest {
    @Expose
    @SerializedName("input")
    private InputAnswer inputAnswer;

    public AnswerEventQuestionRequest(String questionaireUuid, String eventUuid, List<Content> content){
        inputAnswer = new InputAnswer(questionaireUuid, eventUuid, content);
    }
}
