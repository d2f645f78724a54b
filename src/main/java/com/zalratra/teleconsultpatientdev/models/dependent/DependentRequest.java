/*
 * Gson model of one dependant with public fields and no accessors, all sent as strings under their
 * own names; a default Gson omits any left null.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One dependant of the older updateDependent form ($input: [dependentContact]).
 */
public class DependentRequest implements Serializable {

    @Expose
    @SerializedName("firstName")
    public String firstName;

    @Expose
    @SerializedName("lastName")
    public String lastName;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("relationship")
    public String relationship;

    @Expose
    @SerializedName("idNumber")
    public String idNumber;
}
