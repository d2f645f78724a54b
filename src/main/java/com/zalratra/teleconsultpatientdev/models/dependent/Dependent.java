/*
 * A plain record of one dependent as Gson maps it: public fields whose JSON keys differ from some
 * of the Java names.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dependent implements Serializable {
    @SerializedName("id")
    @Expose
    public int id;

    /**
     * The JSON key "nric" is stored in idNumber.
     */
    @SerializedName("nric")
    @Expose
    public String idNumber;

    @SerializedName("firstName")
    @Expose
    public String firstName;

    @SerializedName("lastName")
    @Expose
    public String lastName;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("relationship")
    @Expose
    public String relationship;

    /**
     * Kept as the raw string from "birthday"; no date parsing happens here.
     */
    @SerializedName("birthday")
    @Expose
    public String birth;

    /**
     * A primitive boolean, so it is false when the key is missing.
     */
    @SerializedName("status")
    @Expose
    public boolean status;
}
