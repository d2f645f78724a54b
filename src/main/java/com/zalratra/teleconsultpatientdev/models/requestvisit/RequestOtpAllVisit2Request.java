/*
 * Request body of five strings, sent by Gson under country_code, mobile, code, type and type_send,
 * all set through the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpAllVisit2Request {

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("type_send")
    @Expose
    private String type_send;

    /**
     * Argument order is countryCode, mobile, code, type, type_send; all are Strings, so swapped
     * arguments still compile and are sent under the wrong keys.
     */
    public RequestOtpAllVisit2Request(String countryCode, String mobile, String code, String type, String type_send) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.code = code;
        this.type = type;
        this.type_send = type_send;
    }
}
