/*
 * Gson target for a reply whose "requestOtpNew" object carries one status flag, read through
 * getRequestOtpVisit3DataResponse() and then getStatus(); any keys Gson does not map are ignored.
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpVisit3Response {

    @SerializedName("requestOtpNew")
    @Expose
    private RequestOtpVisit3DataResponse requestOtpVisit3DataResponse;

    public RequestOtpVisit3DataResponse getRequestOtpVisit3DataResponse() {
        return requestOtpVisit3DataResponse;
    }

    public class RequestOtpVisit3DataResponse {

        @SerializedName("status")
        @Expose
        private Boolean status;

        /**
         * Null when "status" is absent, so unboxing it throws NullPointerException.
         */
        public Boolean getStatus() {
            return status;
        }
    }
}
