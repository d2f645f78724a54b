/*
 * Reads one visit record under getVisitLocatorByDependent and pairs it with an error object.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetVisitByRecordDependentResponse {
    @Expose
    @SerializedName("getVisitLocatorByDependent")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;
        /**
         * Names the Record type in the v2 models package in full, so it is a different type from
         * the Record that the claim-history responses use unqualified; its key is visit_locator.
         */
        @Expose
        @SerializedName("visit_locator")
        private com.zalratra.teleconsultpatientdev.models.v2.Record visit_locator;

        public com.zalratra.teleconsultpatientdev.models.v2.Record getVisit_locator() {
            return visit_locator;
        }
    }
}
