/*
 * Holds one questionnaire parsed from JSON, with a company flag, titles, a description, a default
 * value and attachments. Only the question list can be read back through a getter.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Questionnaire implements Serializable {

    @SerializedName("company_flag")
    @Expose
    private CompanyFlag companyFlag;
    @SerializedName("section_title")
    @Expose
    private String sectionTitle;
    /**
     * Stays null when the "questions" key is missing, so callers of getQuestions must allow for
     * null.
     */
    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("default_eLoG")
    @Expose
    private String defaultELoG;
    @SerializedName("attachments")
    @Expose
    private Attachments attachments;

    public List<Question> getQuestions() {
        return questions;
    }
}
