/*
 * Gson target for a reply whose "verifyRequestOtp" object carries one status flag, reached through
 * getRequestOtpVisit4DataResponse() and then getStatus().
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpVisit4Response {

    @SerializedName("verifyRequestOtp")
    @Expose
    private RequestOtpVisit4DataResponse requestOtpVisit4DataResponse;

    /**
     * Null if "verifyRequestOtp" is absent or JSON null, so guard before reading status.
     */
    public RequestOtpVisit4DataResponse getRequestOtpVisit4DataResponse() {
        return requestOtpVisit4DataResponse;
    }

    public class RequestOtpVisit4DataResponse {

        @SerializedName("status")
        @Expose
        private Boolean status;

        public Boolean getStatus() {
            return status;
        }
    }
}
