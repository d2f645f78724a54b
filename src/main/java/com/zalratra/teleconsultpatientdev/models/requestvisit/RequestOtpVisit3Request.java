/*
 * Request body of email, country_code and mobile strings, serialised by Gson under those keys; the
 * constructor sets all three.
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpVisit3Request {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Parameter order is email, countryCode, mobile; with default Gson settings a null argument is
     * dropped from the JSON.
     */
    public RequestOtpVisit3Request(String email, String countryCode, String mobile) {
        this.email = email;
        this.countryCode = countryCode;
        this.mobile = mobile;
    }
}
