/*
 * Reads the reply under "clickedMarketingNotify", whose inner object holds a single status flag.
 */
package com.zalratra.teleconsultpatientdev.models.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickedMarketingNotificationResponse {
    @SerializedName("clickedMarketingNotify")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        /**
         * Boxed Boolean, so a missing status reads as null; unboxing that null directly would
         * throw.
         */
        @SerializedName("status")
        @Expose
        private Boolean status;

        public Boolean getStatus() {
            return status;
        }
    }
}
