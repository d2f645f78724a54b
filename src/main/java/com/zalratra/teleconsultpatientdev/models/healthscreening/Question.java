/*
 * Gson model of one health-screening question carrying choices, a free-text input and conditions
 * from the server. input and choices can be replaced locally, and the check flag records whether
 * the question shows.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a health-screening event (getEventQuestion). check is local: whether the
 * conditions of the question are met, so that it shows.
 */
public class Question implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * As a primitive, a missing "optional" reads as false.
     */
    @Expose
    @SerializedName("optional")
    private boolean optional;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * One field holds both the server's value and anything set through setInput, so Gson writes
     * the latest value set.
     */
    @Expose
    @SerializedName("input")
    private String input;

    @Expose
    @SerializedName("choices")
    private List<Choices> choices;

    @Expose
    @SerializedName("conditions")
    private List<Conditions> conditions;

    private boolean check;

    public String getId() {
        return id;
    }

    public boolean getOptional() {
        return optional;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public List<Choices> getChoices() {
        return choices;
    }

    public void setChoices(List<Choices> choices) {
        this.choices = choices;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
