/*
 * Gson target for a reply whose "sendOtpAllWithMobile" object holds status, type and an
 * ErrorResponse; callers step through getRequestOtpVisit1DataResponse() to reach getType() and
 * getError().
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RequestOtpAllVisit1Response {

    @SerializedName("sendOtpAllWithMobile")
    @Expose
    private RequestOtpVisit1DataResponse requestOtpVisit1DataResponse;

    public RequestOtpVisit1DataResponse getRequestOtpVisit1DataResponse() {
        return requestOtpVisit1DataResponse;
    }

    /**
     * Shares its simple name with the nested class in RequestOtpVisit1Response, but the two are
     * distinct types, so code must name the right outer class.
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

        public String getType() {
            return type;
        }

        /**
         * Null unless the reply carries an "error" object, which Gson maps onto ErrorResponse.
         */
        public ErrorResponse getError() {
            return error;
        }
    }
}
