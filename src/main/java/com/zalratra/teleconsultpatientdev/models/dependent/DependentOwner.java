/*
 * One owner entry from the dependent-owner list, with public name, email and id fields. Name and
 * email also have getters; id does not.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DependentOwner {
    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("id")
    @Expose
    public int id;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
