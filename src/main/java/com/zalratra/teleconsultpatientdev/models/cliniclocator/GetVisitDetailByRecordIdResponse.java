/*
 * Unwraps the reply whose top-level key is "getVisitDetailByDependent". Inside it is an "error"
 * object and a single "visit" VisitHistoryDetail, and each has its own getter on DataResponse. A
 * missing key leaves the matching getter returning null.
 */
package com.zalratra.teleconsultpatientdev.models.cliniclocator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.v2.VisitHistoryDetail;

public class GetVisitDetailByRecordIdResponse {

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    @SerializedName("getVisitDetailByDependent")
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
