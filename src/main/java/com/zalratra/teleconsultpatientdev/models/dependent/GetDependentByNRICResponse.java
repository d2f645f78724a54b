/*
 * Reads the reply under "getDependentByNric" into a detail record of type OutputDependent and an
 * error. Callers reach both through getDataResponse(), and each is null when its key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class GetDependentByNRICResponse implements Serializable {

    @SerializedName("getDependentByNric")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse implements Serializable {

        /**
         * Uses the same "detail" key and OutputDependent type as GetDependentDetailResponse.
         */
        @SerializedName("detail")
        @Expose
        private OutputDependent outputDependent;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public OutputDependent getOutputDependent() {
            return outputDependent;
        }
    }
}
