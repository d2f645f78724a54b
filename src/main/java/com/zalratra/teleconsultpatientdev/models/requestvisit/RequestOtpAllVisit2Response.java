/*
 * Gson target for a reply whose "confirmOtpAllWithMobile" object holds status, type and an
 * ErrorResponse; only status has a getter, reached through getRequestOtpVisit2DataResponse().
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RequestOtpAllVisit2Response {

    @SerializedName("confirmOtpAllWithMobile")
    @Expose
    private RequestOtpVisit2DataResponse requestOtpVisit2DataResponse;

    /**
     * Null when the reply lacks the "confirmOtpAllWithMobile" key, so check it before calling
     * getStatus().
     */
    public RequestOtpVisit2DataResponse getRequestOtpVisit2DataResponse() {
        return requestOtpVisit2DataResponse;
    }

    public class RequestOtpVisit2DataResponse {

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
         * Boxed Boolean: null if "status" is missing, and unboxing null throws
         * NullPointerException.
         */
        public Boolean getStatus() {
            return status;
        }
    }
}
