/*
 * Gson model of the reply, which reads the object under "sendOTPMbsSms" into an inner DataResponse
 * with a "send" string and an "error" object; callers reach the error through
 * getDataResponse().getError(), after checking that the outer getter is not null.
 */
package com.zalratra.teleconsultpatientdev.models.otpmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class SendOTPMbsSmsResponse {

    @SerializedName("sendOTPMbsSms")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @SerializedName("send")
        @Expose
        private String send;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public ErrorResponse getError() {
            return error;
        }
    }
}
