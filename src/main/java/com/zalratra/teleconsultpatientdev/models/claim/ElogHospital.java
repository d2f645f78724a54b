/*
 * Holds one hospital entry whose JSON keys are capitalised (AcceptLOG, Hospital, Preferred);
 * missing boolean keys read as false.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElogHospital {
    @Expose
    @SerializedName("AcceptLOG")
    private boolean acceptLOG;
    @Expose
    @SerializedName("Hospital")
    private String hospital;
    @Expose
    @SerializedName("Preferred")
    private boolean preferred;


    public String getHospital() {
        return hospital;
    }

    /**
     * Returns the hospital name, so string conversion shows it; returns null when the Hospital key
     * was absent.
     */
    @Override
    public String toString() {
        return hospital;
    }
}
