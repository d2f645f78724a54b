/*
 * Gson target for the health screening list reply: the top-level key getHealthScreeningList holds
 * a nested object whose listHealthScreening array becomes PhsReport entries and whose error key
 * becomes an ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.ArrayList;

public class GetHealthScreeningListResponse {

    @Expose
    @SerializedName("getHealthScreeningList")
    private GetHSListDataResponse getHSLDataResponse;
    public GetHSListDataResponse getGetHSLDataResponse() {
        return getHSLDataResponse;
    }

    public class GetHSListDataResponse {

        @Expose
        @SerializedName("listHealthScreening")
        private ArrayList<PhsReport> phsReports;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * Null when the reply lacks listHealthScreening, so callers need to check it before
         * iterating.
         */
        public ArrayList<PhsReport> getPhsReports() {
            return phsReports;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
