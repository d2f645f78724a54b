/*
 * Gson model for the "answerEventQuestion" result, holding a nested object with a boolean "answer"
 * flag and an ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AnswerEventQuestionResponse {
    @Expose
    @SerializedName("answerEventQuestion")
    private AnswerEventQuestionDataResponse answerEventQuestionDataResponse;

    public AnswerEventQuestionDataResponse answerEventQuestionDataResponse() { return answerEventQuestionDataResponse; }

    /**
     * This class declares no getters for the answer flag or the error. Outside code can reach the
     * nested object but not its fields.
     */
    public class AnswerEventQuestionDataResponse {
        @Expose
        @SerializedName("answer")
        private boolean answer;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;
    }
}
