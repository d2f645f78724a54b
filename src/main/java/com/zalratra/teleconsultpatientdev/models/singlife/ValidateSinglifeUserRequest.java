/*
 * Serializable request body that holds a country code and a mobile number as separate strings.
 * They go under the country_code and mobile keys.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateSinglifeUserRequest implements Serializable {
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Keeps the country code apart from the number and stores both exactly as passed.
     */
    public ValidateSinglifeUserRequest(String countryCode, String mobile) {
        this.countryCode = countryCode;
        this.mobile = mobile;
    }
}
