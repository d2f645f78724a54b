/*
 * Request body of three strings sent by Gson under the keys country_code, mobile and type; only
 * the constructor sets them.
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpAllVisit1Request {

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Arguments are stored as given; with Gson's default settings a null one is left out of the
     * JSON rather than sent as null.
     */
    public RequestOtpAllVisit1Request(String countryCode, String mobile, String type) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.type = type;
    }
}
