/*
 * Gson model for the rejectInvitation reply. The inner DataResponse holds an error object and a
 * text read from the message key, exposed through getMsg. Callers go through getResponse first,
 * and each getter returns null when its key is missing.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class IncomeRejectInvitationResponse implements Serializable {
    @SerializedName("rejectInvitation")
    @Expose
    private IncomeRejectInvitationResponse.DataResponse response;

    public IncomeRejectInvitationResponse.DataResponse getResponse() {
        return response;
    }

    public class DataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        @SerializedName("message")
        @Expose
        private String msg;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public String getMsg() {
            return msg;
        }
    }
}
