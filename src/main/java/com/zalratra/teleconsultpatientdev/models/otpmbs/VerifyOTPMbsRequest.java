/*
 * Gson request body for checking a code: it sends "country_code", "mobile", "code" and
 * "type_send", all strings set once by the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOTPMbsRequest {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type_send")
    @Expose
    private String type_send;

    /**
     * Arguments come in the order country code, mobile, code, send type; swapping two String
     * arguments still compiles, so callers must keep this order.
     */
    public VerifyOTPMbsRequest(String countryCode, String mobile, String code, String type_send) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.code = code;
        this.type_send = type_send;
    }
}
