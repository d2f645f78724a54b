/*
 * Parses the reply to an NRIC check by unwrapping the checkNric object into CheckNricDataResponse,
 * which reports a validity flag and an optional ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckNricResponse {

    @SerializedName("checkNric")
    @Expose
    private CheckNricDataResponse checkNricDataResponse;

    public CheckNricDataResponse getCheckNricDataResponse() {
        return checkNricDataResponse;
    }

    public class CheckNricDataResponse{

        /**
         * A missing valid key leaves this false. Callers then can't tell a failed check from an
         * absent field without also looking at the error.
         */
        @SerializedName("valid")
        @Expose
        private boolean isValid;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public boolean isValid() {
            return isValid;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
