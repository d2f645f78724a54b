/*
 * A questionnaire section parsed from JSON: a title, a description and a list of Question objects.
 * InputAnswer sends this same type back, so every exposed field here, including the description
 * that has no getter, is written out again on submission.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {
    @Expose
    @SerializedName("section_title")
    private String sectionTitle;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    public String getSectionTitle() {
        return sectionTitle;
    }

    public List<Question> getQuestions() { return questions; }


}
