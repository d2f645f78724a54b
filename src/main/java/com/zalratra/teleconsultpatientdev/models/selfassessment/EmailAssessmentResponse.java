/*
 * Parses the reply to the assessment email request: one sendEmailQuestionnaireResult object with a
 * boxed status that is null when absent, and an error that Gson fills with whatever JSON type the
 * server sent.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailAssessmentResponse {

    @SerializedName("sendEmailQuestionnaireResult")
    @Expose
    public SendEmailQuestionnaireResult sendEmailQuestionnaireResult;

    public SendEmailQuestionnaireResult getSendEmailQuestionnaireResult() {
        return sendEmailQuestionnaireResult;
    }


    public class SendEmailQuestionnaireResult {

        @SerializedName("status")
        @Expose
        public Boolean status;
        @SerializedName("error")
        @Expose
        public Object error;

    }
}
