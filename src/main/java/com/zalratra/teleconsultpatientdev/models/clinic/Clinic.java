/*
 * Holds one clinic as read from JSON, where each @SerializedName key fills the field of the same
 * meaning and the getters only read it back. There are no setters, so values come only from Gson's
 * reflective field writes. Absent keys leave object fields null and the two coordinates at 0.0.
 */
package com.zalratra.teleconsultpatientdev.models.clinic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Clinic implements Serializable {
    /**
     * The public no-argument constructor gives Gson a way to create the instance before it writes
     * the fields.
     */
    public Clinic() {
    }

    /**
     * This is a boxed Integer, so a missing or null "id" stays null rather than becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("house_number")
    @Expose
    private String houseNumber;
    /**
     * Opening and closing hours are kept as the raw strings received, with no parsing into times.
     */
    @SerializedName("open_hour")
    @Expose
    private String openHour;
    @SerializedName("close_hour")
    @Expose
    private String closeHour;
    @SerializedName("signature")
    @Expose
    private String signature;
    /**
     * These are primitive floats, so a missing coordinate reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("geo_latitude")
    @Expose
    private float geoLatitude;
    @SerializedName("geo_longitude")
    @Expose
    private float geoLongitude;
    @SerializedName("doctor")
    @Expose
    private String doctor;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public float getGeoLatitude() {
        return geoLatitude;
    }

    public float getGeoLongitude() {
        return geoLongitude;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getDescription() {
        return description;
    }
}
