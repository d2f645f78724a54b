/*
 * Request body that submits answered questions with a user_id, reusing the listing's Question type
 * so each question is serialized with its choices and their checked flags.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionSubmitRequest {

    @SerializedName("result")
    @Expose
    private ArrayList<QuestionListingResponse.GetQuestionnairesSinglife.Question> result  = null;
    @SerializedName("user_id")
    @Expose
    private String user_id;

    public QuestionSubmitRequest(ArrayList<QuestionListingResponse.GetQuestionnairesSinglife.Question> result, String user_id) {
        this.result = result;
        this.user_id = user_id;
    }
}
