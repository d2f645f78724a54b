/*
 * Gson model for the getListGrantedAccess reply, whose users array is read into GrantDependent
 * entries alongside an error object. Callers reach the inner DataResponse through getDataResponse,
 * then call getErrorResponse and getList. A missing users key leaves the list null rather than
 * empty.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetListGrantedAccessResponse implements Serializable {
    @SerializedName("getListGrantedAccess")
    @Expose
    public GetListGrantedAccessResponse.DataResponse dataResponse;

    public GetListGrantedAccessResponse.DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        @SerializedName("users")
        @Expose
        private List<GrantDependent> list;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public List<GrantDependent> getList() {
            return list;
        }
    }
}
