/*
 * Gson model of one claim questionnaire question, read from JSON and written back after checked or
 * choices are changed through the setters.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One question of an eLOG questionnaire section. Fields without getters are kept so the
 * questionnaire goes back to the server as it came.
 */
public class Question implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * As a primitive, a missing "checked" reads as false and is always written out, while optional
     * is a Boolean and stays null when absent.
     */
    @Expose
    @SerializedName("checked")
    private boolean checked;

    @Expose
    @SerializedName("optional")
    private Boolean optional;

    @Expose
    @SerializedName("error")
    private String error;

    /**
     * Typed as Object, so the elements are whatever Gson builds from the JSON (maps, lists,
     * strings, numbers, booleans).
     */
    @Expose
    @SerializedName("conditions")
    private List<Object> conditions;

    @Expose
    @SerializedName("choices")
    private List<Choice> choices;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    /**
     * Replaces the list reference outright, and Gson writes whichever list is set here.
     */
    public void setChoices(List<Choice> choices) {
        this.choices = choices;
    }
}
