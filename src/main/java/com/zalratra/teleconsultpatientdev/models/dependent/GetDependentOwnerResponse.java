/*
 * Reads the reply under "getListDependentOwner", whose "listOwner" array becomes a list of
 * DependentOwner entries.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetDependentOwnerResponse {
    @SerializedName("getListDependentOwner")
    @Expose
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        /**
         * Null when the key is absent and empty when the reply sends an empty array, so callers
         * need both checks before iterating.
         */
        @SerializedName("listOwner")
        @Expose
        private List<DependentOwner> list;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public List<DependentOwner> getList() {
            return list;
        }
    }
}
