/*
 * Gson model of one emergency contact of the account. Every field has a getter and a setter, so
 * the object can be read from JSON, changed and written again under the same keys; fields missing
 * from the JSON stay null.
 */
package com.zalratra.teleconsultpatientdev.models.emergency.emergencycontact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One emergency contact of the account (emergency_contact of getEmergencyContact).
 */
public class EmergencyContact implements Serializable {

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

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * The Java name is houseNumber and the wire key is "house_number", and changing the annotation
     * changes the key for both reading and writing.
     */
    @Expose
    @SerializedName("house_number")
    private String houseNumber;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
}
