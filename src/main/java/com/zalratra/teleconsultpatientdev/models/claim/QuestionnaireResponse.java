/*
 * The "getQuestionnaire" object in the reply is unwrapped into DataResponse, which carries an
 * error and the list of Questionnaire items.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class QuestionnaireResponse {

    @SerializedName("getQuestionnaire")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    /**
     * The error has no getter here, so only the list can be read, and that list is null when its
     * key is missing.
     */
    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse error;
        @SerializedName("questionnaires")
        @Expose
        private List<Questionnaire> questionnaireList;

        public List<Questionnaire> getQuestionnaireList() {
            return questionnaireList;
        }
    }
}
