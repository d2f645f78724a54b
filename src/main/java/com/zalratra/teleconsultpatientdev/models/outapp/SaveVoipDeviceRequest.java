/*
 * Gson request body pairing a "voip" string with a "type" string, both set once by the constructor
 * and written under those keys.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveVoipDeviceRequest {

    @SerializedName("voip")
    @Expose
    private String voip;

    @SerializedName("type")
    @Expose
    private String type;

    public SaveVoipDeviceRequest(String voip, String type) {
        this.voip = voip;
        this.type = type;
    }
}
