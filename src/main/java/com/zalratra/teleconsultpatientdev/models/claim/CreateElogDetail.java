/*
 * The result of creating an ELOG, read from JSON: a success flag, success_message, msg, an error
 * string and eLoG_id. Getters expose the flag, both messages and the error.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateElogDetail {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("success_message")
    private String successMessage;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("eLoG_id")
    private String elogId;

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getMsg() {
        return msg;
    }
}
