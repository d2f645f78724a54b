/*
 * Holds the body of an OTP verification request. The constructor sets mobile, code and a type_send
 * string, which Gson writes under the annotated keys.
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOTPMbsSmsRequest {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("type_send")
    @Expose
    private String type_send;

    public VerifyOTPMbsSmsRequest(String mobile, String code, String type_send) {
        this.mobile = mobile;
        this.code = code;
        this.type_send = type_send;
    }
}
