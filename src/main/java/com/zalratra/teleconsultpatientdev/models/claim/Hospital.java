/*
 * Gson maps a hospital record with capitalised JSON keys, such as "HospitalEmail", onto this
 * class. Only the name is readable, through getHospital and toString; the other seven fields are
 * filled by deserialization alone.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hospital {
    @Expose
    @SerializedName("Hospital")
    private String hospital;

    @Expose
    @SerializedName("HospitalEmail")
    private String hospitalEmail;

    @Expose
    @SerializedName("Preferred")
    private int preferred;

    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("HospitalCode")
    private Object hospitalCode;
    @Expose
    @SerializedName("PayableTo")
    private String payableTo;
    @Expose
    @SerializedName("AcceptLOG")
    private int acceptLOG;
    @Expose
    @SerializedName("HospitalAddress")
    private String hospitalAddress;

    public String getHospital() {
        return hospital;
    }

    /**
     * Returns the raw name, or null when the "Hospital" key was absent, so anything that renders
     * the object through toString shows the hospital name.
     */
    @Override
    public String toString() {
        return hospital;
    }
}
