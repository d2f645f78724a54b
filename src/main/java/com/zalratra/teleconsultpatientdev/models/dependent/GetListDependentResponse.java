/*
 * Gson model for the getListDependent reply. The inner DataResponse exposes the error object and
 * the dependent list as public fields with no getters, so callers read them directly.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetListDependentResponse {
    @SerializedName("getListDependent")
    @Expose
    public GetListDependentResponse.DataResponse dataResponse;

    public class DataResponse {
        @SerializedName("error")
        @Expose
        public ErrorResponse errorResponse;

        @SerializedName("listDependent")
        @Expose
        public List<Dependent> listDependent;
    }
}
