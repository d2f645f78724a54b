/*
 * Request body of code, type and type_send strings, serialised by Gson under those same keys.
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpVisit2Request {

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
     * All three parameters are Strings, so the compiler does not check their order of code, type,
     * type_send.
     */
    public RequestOtpVisit2Request(String code, String type, String type_send) {
        this.code = code;
        this.type = type;
        this.type_send = type_send;
    }
}
