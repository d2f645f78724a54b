/*
 * Parses the result of submitting a questionnaire: a wrapper holds an AssessmentResult and an
 * error value. The AssessmentResult has depression, stress and anxiety blocks, each with remarks,
 * a score, a type and two image strings. The three blocks use the same five keys but are separate
 * classes. Every class implements Serializable so parsed results can go through Java
 * serialization, and QuestionSubmitTempResponse copies three of the five fields from each block.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionSubmitResponse implements Serializable {

    @SerializedName("addQuestionnaireSinglife")
    @Expose
    public AddQuestionnaireSinglife addQuestionnaireSinglife;

    public AddQuestionnaireSinglife getAddQuestionnaireSinglife() {
        return addQuestionnaireSinglife;
    }

    /**
     * Inner, non-static class: Java serialization of an instance also writes the enclosing
     * QuestionSubmitResponse when that reference is set, which works because the outer class is
     * Serializable too.
     */
    public class Anxiety implements Serializable {

        @SerializedName("remarks")
        @Expose
        public String remarks;
        /**
         * Integer, so a missing score arrives as null rather than 0.
         */
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("background_image")
        @Expose
        public String background_image;

    }

    public class AddQuestionnaireSinglife implements Serializable {

        @SerializedName("result")
        @Expose
        public AssessmentResult result;
        /**
         * Object, so Gson stores whatever JSON type arrives, or null when the key is absent.
         */
        @SerializedName("error")
        @Expose
        public Object error;

    }

    public class AssessmentResult implements Serializable {

        @SerializedName("depression")
        @Expose
        public Depression depression;
        @SerializedName("stress")
        @Expose
        public Stress stress;
        @SerializedName("anxiety")
        @Expose
        public Anxiety anxiety;

    }

    public class Depression implements Serializable {

        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("background_image")
        @Expose
        public String background_image;

    }

    public class Stress implements Serializable {

        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("background_image")
        @Expose
        public String background_image;

    }
}
