/*
 * Request body that Gson writes as one input string given at construction. It also implements
 * Serializable for Java serialization.
 */
package com.zalratra.teleconsultpatientdev.models.requestcallback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorBySpecialityRequest implements Serializable{
    @SerializedName("input")
    @Expose
    private String input;

    public DoctorBySpecialityRequest(String input) {
        this.input = input;
    }
}
