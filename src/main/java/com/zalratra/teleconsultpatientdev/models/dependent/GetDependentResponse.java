/*
 * Reads the reply under "getListDependentNew". Its "listDependent" array becomes a list of
 * OutputDependent, and an error sits beside it.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

/**
 * Response object for get dependent service
 */
public class GetDependentResponse {
    @SerializedName("getListDependentNew")
    @Expose
    public GetDependentDataResponse getDependentDataResponse;

    public GetDependentDataResponse getGetDependentDataResponse() {
        return getDependentDataResponse;
    }

    public class GetDependentDataResponse {

        @SerializedName("listDependent")
        @Expose
        private List<OutputDependent> list;

        /**
         * Parsed from the reply but not exposed by any getter; getList() is the only accessor.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public List<OutputDependent> getList() {
            return list;
        }
    }
}
