/*
 * Gson target for a reply whose "confirmOtpAll" object holds status, type and an ErrorResponse;
 * the status flag is read through getRequestOtpVisit2DataResponse() and then getStatus().
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RequestOtpVisit2Response {

    @SerializedName("confirmOtpAll")
    @Expose
    private RequestOtpVisit2DataResponse requestOtpVisit2DataResponse;

    /**
     * Null when "confirmOtpAll" is missing or is JSON null.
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
         * Null when "status" is absent; Boolean.TRUE.equals(getStatus()) yields false for that
         * case, while unboxing throws.
         */
        public Boolean getStatus() {
            return status;
        }
    }
}
