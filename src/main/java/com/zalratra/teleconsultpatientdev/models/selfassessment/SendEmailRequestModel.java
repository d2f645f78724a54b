/*
 * Three-part email body of anxiety, depression and stress blocks, each with remarks, score and
 * type; no constructors exist, so callers assign the public fields directly.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendEmailRequestModel implements Serializable {

    @SerializedName("anxiety")
    @Expose
    public AnxietyRequest anxiety;
    @SerializedName("depression")
    @Expose
    public DepressionRequest depression;
    @SerializedName("stress")
    @Expose
    public StressRequest stress;

    /**
     * Non-static inner class, so an instance must be created through an outer object, as in
     * model.new AnxietyRequest(), then assigned to the matching field.
     */
    public class AnxietyRequest implements Serializable {

        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("type")
        @Expose
        public String type;

    }

    public class DepressionRequest implements Serializable {

        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("type")
        @Expose
        public String type;

    }

    public class StressRequest implements Serializable {

        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("type")
        @Expose
        public String type;

    }
}
