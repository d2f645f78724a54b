/*
 * Body for saving a medical history: the constructor builds a MedicalHistory from its arguments
 * and nests it under the input key.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory.insertmedicalhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.MedicalHistory;

import java.io.Serializable;
import java.util.List;

public class InsertMedicalHistoryRequest implements Serializable {


    @Expose
    @SerializedName("input")
    private MedicalHistory input;
    public void setInput(MedicalHistory input) {
        this.input = input;
    }


    public InsertMedicalHistoryRequest
            (int userId, List<String> medications, List<String> allergies, List<String> medicalProcedures,
             List<String> chronics, Float height, Float weight) {

        // Routes through setInput, so replacing the nested history later goes the same way as
        // building it here.
        this.setInput(new MedicalHistory(userId, medications, allergies, medicalProcedures, chronics, height, weight));
    }
}
