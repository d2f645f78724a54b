/*
 * Reads the claim history under getMemberBenefitClaimHistory: a DataResponse with start and end
 * dates, an error object and a list of Record items.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetMemberBenefitClaimHistoryResponse {
    @Expose
    @SerializedName("getMemberBenefitClaimHistory")
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    /**
     * Static nested, so it needs no enclosing instance. The error field is public with no getter,
     * so it is reached directly as errorResponse, and records stays null when its key is absent.
     */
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

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<Record> getRecords() {
            return records;
        }
    }
}
