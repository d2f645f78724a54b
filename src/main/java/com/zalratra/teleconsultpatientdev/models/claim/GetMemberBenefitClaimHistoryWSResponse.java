/*
 * Reads the WS variant of the claim history under getMemberBenefitClaimHistoryWs, which ends in a
 * lowercase s; the payload has the same fields as the non-WS response.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetMemberBenefitClaimHistoryWSResponse {
    @Expose
    @SerializedName("getMemberBenefitClaimHistoryWs")
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public static class DataResponse {
        @Expose
        @SerializedName("endDate")
        private String endDate;
        @Expose
        @SerializedName("error")
        public ErrorResponse errorResponse;
        @Expose
        @SerializedName("startDate")
        private String startDate;
        @Expose
        @SerializedName("records")
        private List<Record> records = null;

        /**
         * Only the records have a getter here; the start and end dates are filled but not exposed,
         * and the public errorResponse is read as a field.
         */
        public List<Record> getRecords() {
            return records;
        }
    }
}
