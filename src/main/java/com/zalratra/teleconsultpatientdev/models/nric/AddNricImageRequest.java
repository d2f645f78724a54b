/*
 * Holds the four strings sent to add an image to a record, and Gson writes each one under its
 * annotated key.
 */
package com.zalratra.teleconsultpatientdev.models.nric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNricImageRequest {
    @Expose
    @SerializedName("nric")
    private String nric;
    @Expose
    @SerializedName("nric_pic")
    private String nricPic;

    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Stores the arguments as given, without checks. Under Gson's default settings, a null
     * argument is left out of the JSON.
     */
    public AddNricImageRequest(String nric, String nricPic, String country, String type) {
        this.nric = nric;
        this.nricPic = nricPic;
        this.country = country;
        this.type = type;
    }
}
