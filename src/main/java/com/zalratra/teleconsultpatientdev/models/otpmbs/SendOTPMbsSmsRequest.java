/*
 * Gson request body carrying a mobile number and a send type, written as the JSON keys "mobile"
 * and "type_send"; both are fixed at construction and never change.
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendOTPMbsSmsRequest {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("type_send")
    @Expose
    private String type_send;

    public SendOTPMbsSmsRequest(String mobile, String type_send) {
        this.mobile = mobile;
        this.type_send = type_send;
    }
}
