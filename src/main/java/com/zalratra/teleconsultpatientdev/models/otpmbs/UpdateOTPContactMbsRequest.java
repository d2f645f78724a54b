/*
 * Gson request body with a country code, mobile number and send type, serialized as
 * "country_code", "mobile" and "type_send"; unlike the send request, it carries the country code
 * apart from the number.
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateOTPContactMbsRequest {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("type_send")
    @Expose
    private String type_send;

    public UpdateOTPContactMbsRequest(String countryCode, String mobile, String type_send) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.type_send = type_send;
    }
}
