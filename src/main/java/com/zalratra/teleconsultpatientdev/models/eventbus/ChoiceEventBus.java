/*
 * Pairs a question id with a chosen integer value and exposes both through getters. Both are set
 * once in the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.eventbus;

public class ChoiceEventBus {
    private int value;
    private String questionId;


    public int getValue() {
        return value;
    }

    public String getQuestionId() {
        return questionId;
    }

    public ChoiceEventBus(String questionId,int value, String summary) {
        this.questionId = questionId;
        this.value = value;
    }
}
