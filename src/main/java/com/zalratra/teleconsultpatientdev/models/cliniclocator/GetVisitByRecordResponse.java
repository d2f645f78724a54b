/*
 * Unwraps the visit-locator reply, whose "getVisitLocator" object holds an "error" object and a
 * single "visit_locator" Record rather than a list. The Record is reached through
 * getDataResponse().getVisit_locator().
 */
package com.zalratra.teleconsultpatientdev.models.cliniclocator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.v2.Record;

public class GetVisitByRecordResponse {

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    @SerializedName("getVisitLocator")
    @Expose
    private DataResponse dataResponse;

    /**
     * Only visit_locator has a getter here, and the error field is not exposed.
     */
    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        @SerializedName("visit_locator")
        @Expose
        private Record visit_locator;

        public Record getVisit_locator() {
            return visit_locator;
        }
    }
}
