/*
 * Entry of the granted-access list, holding a user's id, name, role and whether access is granted.
 * After parsing, only granted can be changed, through setGranted.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GrantDependent implements Serializable, Cloneable{
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("granted")
    @Expose
    private boolean granted;
    @SerializedName("role")
    @Expose
    private RelationShip relationship;

    public int getId() {
        return id;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }


    /**
     * Joins the first and last name with a space, then trims. A null lastName adds nothing, so
     * "Ann" with a null last name gives "Ann" rather than "Ann ".
     */
    public String getFullName(){
        return (firstName + " " + (lastName == null ? "" : lastName)).trim();
    }

    /**
     * Shallow copy through Object.clone: the copy shares the relationship object, but changing
     * granted on the copy leaves the original's flag as it was.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
