/*
 * Gson model of one account in the switch-account list. id, names and avatar come from the server,
 * and the JSON key "role" fills the relationship field.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One account of getListSwitchAccount: the account itself (role ME) or a dependant.
 */
public class SwitchDependent implements Serializable {

    /**
     * When the JSON has no "id", it reads as 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * The key differs from the Java name, so the field can be renamed freely but the annotation
     * has to stay "role" to match the server.
     */
    @Expose
    @SerializedName("role")
    private RelationShip relationship;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAvatar() {
        return avatar;
    }

    public RelationShip getRelationship() {
        return relationship;
    }

    public void setRelationship(RelationShip relationship) {
        this.relationship = relationship;
    }
}
