/*
 * Gson model of one emergency contact of a dependant, whose name, relationship and mobile can each
 * be read and set. InputDependent sends a list of these as emergency_contact.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One emergency contact of a dependant (emergency_contact).
 */
public class ContactInformation implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("relationship")
    private String relationship;

    /**
     * Kept as text, so leading zeros and a "+" prefix survive.
     */
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
