/*
 * Builds a trimmed copy of a submitted assessment for the email request. The constructor takes the
 * depression, anxiety and stress blocks from QuestionSubmitResponse and copies only type, remarks
 * and score from each, dropping both image fields. When AssessmentEmailRequest is serialized, Gson
 * writes these three nested objects under the depression, anxiety and stress keys.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionSubmitTempResponse {

    @SerializedName("depression")
    @Expose
    public DepressionTemp depression;
    @SerializedName("anxiety")
    @Expose
    public AnxietyTemp anxiety;
    @SerializedName("stress")
    @Expose
    public StressTemp stress;


    /**
     * All three arguments must be non-null, because each nested constructor reads fields from its
     * argument; a null throws NullPointerException and the whole object fails to build.
     */
    public QuestionSubmitTempResponse(QuestionSubmitResponse.Depression depression1,QuestionSubmitResponse.Anxiety anxiety1,QuestionSubmitResponse.Stress stress1) {
        depression = new DepressionTemp(depression1);
        anxiety = new AnxietyTemp(anxiety1);
        stress = new StressTemp (stress1);
    }


    public class AnxietyTemp implements Serializable {

        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("type")
        @Expose
        public String type;

        public AnxietyTemp(QuestionSubmitResponse.Anxiety anxiety) {
            // Copies the Integer reference, so a null score in the response stays null here.
            this.score=anxiety.score;
            this.remarks=anxiety.remarks;
            this.type=anxiety.type;

        }

    }

    public class DepressionTemp implements Serializable {

        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("score")
        @Expose
        public Integer score;

        public DepressionTemp(QuestionSubmitResponse.Depression depression) {
            this.type=depression.type;
            this.remarks=depression.remarks;
            this.score=depression.score;
        }
    }

    public class StressTemp implements Serializable {

        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("type")
        @Expose
        public String type;


        public StressTemp(QuestionSubmitResponse.Stress stress) {
            this.score=stress.score;
            this.remarks=stress.remarks;
            this.type=stress.type;
        }
    }
}
