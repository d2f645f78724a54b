/*
 * Maps a JSON reply whose top-level key is "getInpatientDetails" onto DataResponse. DataResponse
 * holds the inpatient record under "inpatient" and an ErrorResponse under "error", and either is
 * null when its key is missing.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class InpatientDetailsResponse {
    @Expose
    @SerializedName("getInpatientDetails")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName("inpatient")
        private InPatientDetail inpatient;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public InPatientDetail getInpatient() {
            return inpatient;
        }
    }
}
