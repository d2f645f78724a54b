/*
 * Body for emailing an assessment: Gson writes a result object holding the three score blocks from
 * QuestionSubmitTempResponse, plus the email string.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssessmentEmailRequest {

    @SerializedName("result")
    @Expose
    private QuestionSubmitTempResponse result;
    @SerializedName("email")
    @Expose
    private String email;

    public AssessmentEmailRequest(QuestionSubmitTempResponse result, String email) {
        this.result = result;
        this.email = email;
    }
}
