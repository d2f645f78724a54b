/*
 * Gson model of a medicine delivery, built with the five-argument constructor for sending or
 * filled by Gson through the empty constructor when read back.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Delivery of medicine: sent with the order, read back as "delivery" of a prescription.
 */
public class Delivery implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("postcode")
    private String postcode;

    @Expose
    @SerializedName("note")
    private String note;

    /**
     * Gives Gson a constructor to call when reading, and any field missing from the JSON then
     * stays null.
     */
    public Delivery() {
    }

    public Delivery(String date, String time, String address, String postcode, String note) {
        this.date = date;
        this.time = time;
        this.address = address;
        this.postcode = postcode;
        this.note = note;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    /**
     * time is the only field with a setter, so it is the only one that can change after
     * construction.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }
}
