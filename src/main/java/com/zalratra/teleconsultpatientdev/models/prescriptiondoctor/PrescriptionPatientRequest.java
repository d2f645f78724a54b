/*
 * Carries one room id, which Gson writes as the JSON field "roomId"; the constructor sets it and
 * nothing here reads it back.
 */
package com.zalratra.teleconsultpatientdev.models.prescriptiondoctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrescriptionPatientRequest implements Serializable {

    @Expose
    @SerializedName("roomId")
    private String roomId;

    public PrescriptionPatientRequest(String roomId) {
        this.roomId = roomId;
    }
}
