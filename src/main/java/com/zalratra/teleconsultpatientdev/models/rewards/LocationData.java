/*
 * Gson model for one location entry with coordinates, distance, address, name, pk, reward and a
 * nested ContactDetailData; only address has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationData {

    /**
     * Gson reads each JSON number into a Float, so values needing more than float precision are
     * rounded.
     */
    @Expose
    @SerializedName("coordinates")
    private List<Float> coordinates;

    /**
     * Held as text; Gson's String adapter also accepts a JSON number here and keeps it as written.
     */
    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("pk")
    private String pk;

    @Expose
    @SerializedName("reward")
    private String reward;

    @Expose
    @SerializedName("contact_details")
    private ContactDetailData contact_details;

    public String getAddress() {
        return address;
    }
}
