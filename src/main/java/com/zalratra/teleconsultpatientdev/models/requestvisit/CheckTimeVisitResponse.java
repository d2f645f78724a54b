/*
 * Gson target for a reply whose "checkTimeVisitNew" object carries one status flag; callers read
 * it through getCheckTimeVisitDataResponse() and then getStatus().
 */
package com.zalratra.teleconsultpatientdev.models.requestvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckTimeVisitResponse {

    @SerializedName("checkTimeVisitNew")
    @Expose
    private CheckTimeVisitDataResponse checkTimeVisitDataResponse;

    public CheckTimeVisitDataResponse getCheckTimeVisitDataResponse() {
        return checkTimeVisitDataResponse;
    }

    public class CheckTimeVisitDataResponse {

        @SerializedName("status")
        @Expose
        private Boolean status;

        /**
         * Boxed Boolean, so it is null when "status" is absent, and unboxing that null in a
         * condition throws NullPointerException.
         */
        public Boolean getStatus() {
            return status;
        }
    }
}
