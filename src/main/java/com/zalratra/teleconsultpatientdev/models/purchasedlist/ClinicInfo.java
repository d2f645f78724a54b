/*
 * Read-only holder for a clinic's name, address, mobile and doctor, filled by Gson from the
 * "clinic" object of a DrugPurchased; with no setters or constructor arguments, the values come
 * only from deserialization.
 */
package com.zalratra.teleconsultpatientdev.models.purchasedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClinicInfo implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("doctor")
    @Expose
    private String doctor;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDoctor() {
        return doctor;
    }
}
