/*
 * Maps the checkValidFunctionBooking object of a JSON reply into DataResponse, which carries a
 * valid flag and an error object; callers go through getDataResponse, then isValid or
 * getErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.checkmbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckMbsFuncResponse {
    @Expose
    @SerializedName("checkValidFunctionBooking")
    private DataResponse dataResponse;

    /**
     * Returns null when the reply lacks the checkValidFunctionBooking key.
     */
    public DataResponse getDataResponse(){
        return dataResponse;
    }

    public class DataResponse{
        @Expose
        @SerializedName("valid")
        private boolean valid;

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        public boolean isValid(){
            return valid;
        }

        public ErrorResponse getErrorResponse(){
            return errorResponse;
        }
    }
}
