/*
 * Request body pairing a code with an email, sent by Gson under "code" and "email".
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpVisit4Request {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Order is code first, then email; both are Strings, so a swap still compiles.
     */
    public RequestOtpVisit4Request(String code, String email) {
        this.code = code;
        this.email = email;
    }
}
