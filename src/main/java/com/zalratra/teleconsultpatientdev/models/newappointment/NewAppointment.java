/*
 * Appointment or result entry read from JSON. It is the element type of both the appointment list
 * and the results list, and also the single entry in a result detail. Time and date values stay as
 * strings exactly as the server sent them, and Gson builds the clinic, item data and pdf list as
 * nested values from their own keys.
 */
package com.zalratra.teleconsultpatientdev.models.newappointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic;

import java.io.Serializable;
import java.util.List;

public class NewAppointment implements Serializable {

    /**
     * Boxed Integer, so a missing id reads as null instead of 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("time_from")
    @Expose
    private String timeFrom;

    @SerializedName("time_to")
    @Expose
    private String timeTo;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time_start")
    @Expose
    private String timeStart;

    @SerializedName("itemData")
    @Expose
    private ItemData itemData;

    @SerializedName("clinicData")
    @Expose
    private Clinic clinicData;


    @SerializedName("pdf")
    @Expose
    private List<String> pdfs;

    public Integer getId() {
        return id;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public String getDate() {
        return date;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public ItemData getItemData() {
        return itemData;
    }

    public Clinic getClinicData() {
        return clinicData;
    }

    public List<String> getPdfs() {
        return pdfs;
    }
}
