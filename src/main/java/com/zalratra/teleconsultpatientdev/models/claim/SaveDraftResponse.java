/*
 * The "saveDraft" object in the reply is unwrapped into DataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class SaveDraftResponse {

    @SerializedName("saveDraft")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    /**
     * save is a primitive, so it reads false both when the server sends false and when the key is
     * missing. The error has no getter.
     */
    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse error;
        @SerializedName("save")
        @Expose
        private boolean save;

        public boolean isSave() {
            return save;
        }
    }
}
