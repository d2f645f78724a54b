/*
 * Reads a response whose payload sits under getListDraft; the inner DataResponse, declared
 * Serializable, holds an error object and the listDraft array of DraftDetail items.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetListDraftResponse {
    @Expose
    @SerializedName("getListDraft")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse implements Serializable {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        @Expose
        @SerializedName("listDraft")
        private List<DraftDetail> listDraft;

        /**
         * Returns the list as Gson built it, or null when listDraft is missing.
         */
        public List<DraftDetail> getListDraft() {
            return listDraft;
        }
    }
}
