/*
 * Gson request body for a dependent's medical data: three lists of free-text entries plus height
 * and weight, all set once by the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateMedicalDependentRequest {
    @Expose
    @SerializedName("dependent_id")
    public int dependentId;

    @Expose
    @SerializedName("medication")
    public List<String> medication;

    @Expose
    @SerializedName("allergies")
    public List<String> allergies;

    @Expose
    @SerializedName(value = "chronic_illness")
    public List<String> chronic_illness;

    /**
     * This is sent as a JSON number even when it is 0, because a primitive float has no null state
     * for Gson to skip.
     */
    @Expose
    @SerializedName(value = "height")
    public float height;

    @Expose
    @SerializedName(value = "weight")
    public float weight;

    /**
     * Mind the argument order: height comes before weight, and both are floats, so swapping them
     * still compiles without warning.
     */
    public UpdateMedicalDependentRequest(int dependentId, List<String> medication, List<String> allergies, List<String> chronic_illness, float height, float weight) {
        this.dependentId = dependentId;
        this.medication = medication;
        this.allergies = allergies;
        this.chronic_illness = chronic_illness;
        this.height = height;
        this.weight = weight;
    }
}
