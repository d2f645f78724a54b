/*
 * Has the same inner shape as the by-record-id detail reply, with an "error" object and a "visit"
 * VisitHistoryDetail. The difference is that it is read from the top-level key "getVisitDetail".
 * Using the wrong class for a reply would leave getDataResponse() returning null.
 */
package com.zalratra.teleconsultpatientdev.models.cliniclocator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.v2.VisitHistoryDetail;

public class GetVisitDetailByRecordResponse {

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    @SerializedName("getVisitDetail")
    @Expose
    private DataResponse dataResponse;

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public VisitHistoryDetail getVisit() {
            return visit;
        }

        @SerializedName("visit")
        @Expose
        private VisitHistoryDetail visit;
    }
}
