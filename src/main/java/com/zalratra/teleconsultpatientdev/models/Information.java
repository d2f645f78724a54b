/*
 * An immutable pair: both values are set once in the constructor and only read afterwards, so a
 * receiver can check getType before using the value.
 */
package com.zalratra.teleconsultpatientdev.models;

/**
 * A picked information value, posted on the EventBus by SelectInformationFragment. type names
 * what was picked (e.g. "relation"), information is the picked value.
 */
public class Information {

    private String type;

    private String information;

    public Information(String type, String information) {
        this.type = type;
        this.information = information;
    }

    public String getType() {
        return type;
    }

    public String getInformation() {
        return information;
    }
}
