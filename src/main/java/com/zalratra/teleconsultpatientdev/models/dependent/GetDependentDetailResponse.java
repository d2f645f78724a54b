/*
 * Reads the reply under "getDependentDetailNew" into a detail record and an error, reached through
 * getGetDependentDataResponse().
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

/**
 * Response object for get dependent detail service
 */
public class GetDependentDetailResponse {
    @SerializedName("getDependentDetailNew")
    @Expose
    public GetDependentDetailDataResponse getDependentDataResponse;

    public GetDependentDetailDataResponse getGetDependentDataResponse() {
        return getDependentDataResponse;
    }

    public class GetDependentDetailDataResponse {

        @SerializedName("detail")
        @Expose
        private OutputDependent outputDependent;

        /**
         * Parsed from the reply, but no getter exposes it, so getOutputDependent() is the only
         * value readable from outside.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public OutputDependent getOutputDependent() {
            return outputDependent;
        }
    }
}
