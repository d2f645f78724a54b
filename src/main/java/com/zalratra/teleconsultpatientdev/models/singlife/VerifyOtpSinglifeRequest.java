/*
 * Request body for OTP verification, written out by Gson; it has no getters or setters, so only
 * the constructor sets its values.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyOtpSinglifeRequest implements Serializable {

    @Expose
    @SerializedName("country_code")
    private String country_code;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Values are stored as given; a null one is left out of the JSON, since default Gson skips
     * null fields.
     */
    public VerifyOtpSinglifeRequest(String country_code, String mobile, String code) {
        this.country_code = country_code;
        this.mobile = mobile;
        this.code = code;
    }
}
