/*
 * Reads the getWilliamDataByIdentification payload: an error object plus an employee name and a
 * policy effective date, each reachable through a getter.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetWilliamDataByIdentificationResponse {
    @Expose
    @SerializedName("getWilliamDataByIdentification")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        /**
         * The keys employeeName and policyEffectiveDate are the same ones ElogDetail reads; each
         * field is null when its key is absent.
         */
        @Expose
        @SerializedName("employeeName")
        private String employeeName;
        @Expose
        @SerializedName("policyEffectiveDate")
        private String policyEffectiveDate;

        public String getEmployeeName() {
            return employeeName;
        }

        public String getPolicyEffectiveDate() {
            return policyEffectiveDate;
        }

        public ErrorResponse getError() {
            return error;
        }
    }


}
