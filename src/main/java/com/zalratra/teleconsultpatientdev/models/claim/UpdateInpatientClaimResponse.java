/*
 * The "updateInpatientClaim" object in the reply is unwrapped into DataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateInpatientClaimResponse {

    @SerializedName("updateInpatientClaim")
    @Expose
    DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    /**
     * update reads false both when the server sends false and when the key is missing. The error
     * is parsed but has no getter.
     */
    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse error;
        @SerializedName("update")
        @Expose
        private boolean update;

        public boolean isUpdate() {
            return update;
        }
    }
}
