/*
 * Gson model of an error reply: an ErrorCodes value, a message and a "__typename" string.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorResponse implements Serializable {
    @Expose
    @SerializedName("code")
    private ErrorCodes code;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("__typename")
    private String typename;

    public ErrorCodes getCode() {
        // A missing code, or one Gson can't map to a constant, is null here and becomes UNKNOWN,
        // so callers never see null.
        return code == null ? ErrorCodes.UNKNOWN : code;
    }

    public String getMsg() {
        return msg;
    }
}
