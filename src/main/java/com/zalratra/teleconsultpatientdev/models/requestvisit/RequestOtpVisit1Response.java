/*
 * Gson target for a reply whose "sendOtpAll" object carries status, type and an ErrorResponse;
 * callers go through getRequestOtpVisit1DataResponse() to reach getType() and getError().
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RequestOtpVisit1Response {

    @SerializedName("sendOtpAll")
    @Expose
    private RequestOtpVisit1DataResponse requestOtpVisit1DataResponse;

    public RequestOtpVisit1DataResponse getRequestOtpVisit1DataResponse() {
        return requestOtpVisit1DataResponse;
    }

    /**
     * Distinct from RequestOtpAllVisit1Response.RequestOtpVisit1DataResponse despite the same
     * simple name, and its outer JSON key differs as well.
     */
    public class RequestOtpVisit1DataResponse {

        @SerializedName("status")
        @Expose
        private Boolean status;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * Returns the "type" string as sent back; null if the key is absent.
         */
        public String getType() {
            return type;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
