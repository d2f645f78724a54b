/*
 * Gson model of the answer to the first forgot-password step: the "forgetPass1New" field fills
 * resetForget, whose DataResponse gives the status and the token.
 */
package com.zalratra.teleconsultpatientdev.models.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of forgetPass1New. An empty token means the request was refused, and status then holds
 * the message to show.
 */
public class ForgetTokenPhoneCodeResponse implements Serializable {

    /**
     * The Java name is resetForget and the wire key is "forgetPass1New"; only the annotation must
     * match the server.
     */
    @SerializedName("forgetPass1New")
    @Expose
    private DataResponse resetForget;

    public DataResponse getResetForget() {
        return resetForget;
    }

    public class DataResponse implements Serializable {
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("__typename")
        @Expose
        private String typename;

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }
    }
}
