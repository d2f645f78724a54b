/*
 * Gson model for the getListSwitchAccount reply: the listDependent array is read into
 * SwitchDependent entries inside the inner DataResponse, next to an error object. Callers use
 * getResponse and then getList. The error object has no getter here, so it is parsed but cannot be
 * read from outside.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetListSwitchAccountResponse implements Serializable {
    @SerializedName("getListSwitchAccount")
    @Expose
    private GetListSwitchAccountResponse.DataResponse response;

    public GetListSwitchAccountResponse.DataResponse getResponse() {
        return response;
    }

    public class DataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        @SerializedName("listDependent")
        @Expose
        private List<SwitchDependent> list;

        public List<SwitchDependent> getList() {
            return list;
        }
    }
}
