/*
 * Parses the questionnaire listing: one wrapper object holds the question list and an error value,
 * and each Question holds its list of Choice objects. Choice.setChecked is the only mutator, so
 * answer state is recorded on these same objects, and QuestionSubmitRequest serializes this
 * Question type back out.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionListingResponse {

    @SerializedName("getQuestionnairesSinglife")
    @Expose
    public GetQuestionnairesSinglife getQuestionnairesSinglife;

    public GetQuestionnairesSinglife getGetQuestionnairesSinglife() {
        return getQuestionnairesSinglife;
    }

    public class GetQuestionnairesSinglife {

        @SerializedName("questions")
        @Expose
        public List<Question> questions = null;
        /**
         * Declared as Object, so Gson stores a map, list, string, Double or Boolean depending on
         * the JSON value.
         */
        @SerializedName("error")
        @Expose
        public Object error;

        public List<Question> getQuestions() {
            return questions;
        }

        public Object getError() {
            return error;
        }




        public class Question {

            @SerializedName("_id")
            @Expose
            public String _id;
            @SerializedName("input")
            @Expose
            public String input;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("subtype")
            @Expose
            public String subtype;
            @SerializedName("choices")
            @Expose
            public List<Choice> choices = null;
            @SerializedName("type")
            @Expose
            public String type;
            @SerializedName("category")
            @Expose
            public String category;
            /**
             * Boxed, so null when the key is absent rather than false.
             */
            @SerializedName("optional")
            @Expose
            public Boolean optional;
            @SerializedName("includeOther")
            @Expose
            public Boolean includeOther;


            public List<Choice> getChoices() {
                return choices;
            }

            public class Choice {

                @SerializedName("_id")
                @Expose
                public String _id;
                /**
                 * Integer, so a choice without a value key gives null, and unboxing that into an
                 * int throws NullPointerException.
                 */
                @SerializedName("value")
                @Expose
                public Integer value;
                @SerializedName("title")
                @Expose
                public String title;
                @SerializedName("isOther")
                @Expose
                public Boolean isOther;
                @SerializedName("input")
                @Expose
                public String input;
                /**
                 * Stays null unless the JSON supplied it or setChecked was called; setChecked also
                 * accepts null.
                 */
                @SerializedName("checked")
                @Expose
                public Boolean checked;

                public void setChecked(Boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
