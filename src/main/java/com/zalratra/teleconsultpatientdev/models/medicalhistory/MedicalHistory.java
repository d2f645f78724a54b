/*
 * Gson-mapped medical profile that is both sent to and read back from the server: the insert
 * request wraps a new instance built by the constructor, and the get response hands one back
 * through its history field. Each field pairs a Java name with a JSON key, and only fields marked
 * with Expose take part when Gson is set to require that annotation.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MedicalHistory implements Serializable {

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("medication")
    private List<String> medication;
    public List<String> getMedication() {
        return medication;
    }

    @Expose
    @SerializedName("allergies")
    private List<String> allergies;
    public List<String> getAllergies() {
        return allergies;
    }

    @Expose
    @SerializedName("medicalProcedure")
    private List<String> medicalProcedure;

    /**
     * The Java name chronics differs from its JSON key chronic_illness, so renaming the field
     * leaves the wire format unchanged.
     */
    @Expose
    @SerializedName("chronic_illness")
    private List<String> chronics;
    public List<String> getChronics() {
        return chronics;
    }

    @Expose
    @SerializedName("height")
    private Float height;
    public Float getHeight() {
        return height;
    }

    @Expose
    @SerializedName("weight")
    private Float weight;
    public Float getWeight() {
        return weight;
    }


    /**
     * The lists are stored as given, not copied, so later edits to the caller's lists show up when
     * this object is serialized.
     */
    public MedicalHistory
            (int userId, List<String> medications, List<String> allergies, List<String> medicalProcedures,
             List<String> chronics, Float height, Float weight) {

        this.userId = userId;
        this.medication = medications;
        this.allergies = allergies;
        this.medicalProcedure = medicalProcedures;
        this.chronics = chronics;
        this.height = height;
        this.weight = weight;
    }
}
