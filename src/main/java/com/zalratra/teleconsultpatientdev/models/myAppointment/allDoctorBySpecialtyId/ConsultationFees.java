/*
 * One fee entry for a doctor: an amount read from "fees" and its label from "description", exposed
 * read-only through getters.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultationFees {

    @SerializedName("fees")
    @Expose
    private Integer fees;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The field is a boxed Integer, so a missing or null "fees" value comes back as null rather
     * than 0.
     */
    public Integer getFees() {
        return fees;
    }



    public String getDescription() {
        return description;
    }

}
