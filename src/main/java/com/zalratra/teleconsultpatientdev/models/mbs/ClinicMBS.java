/*
 * One clinic entry in the clinic list reply, read by Gson from snake_case keys. The getters expose
 * every field except type_code, which is parsed but never returned.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClinicMBS {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("master_code")
    private String master_code;

    @Expose
    @SerializedName("doctor_name")
    private String doctor_name;

    @Expose
    @SerializedName("clinic_name")
    private String clinic_name;

    @Expose
    @SerializedName("type_code")
    private String type_code;

    /**
     * A float, so a JSON number such as 4.5 keeps its fraction; a missing rating reads as 0.
     */
    @Expose
    @SerializedName("rating")
    private float rating;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Returns the image value as received, or null if the key is absent.
     */
    public String getImage() {
        return image;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public String getMaster_code() {
        return master_code;
    }

    public String getAddress() {
        return address;
    }

    public float getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }
}
