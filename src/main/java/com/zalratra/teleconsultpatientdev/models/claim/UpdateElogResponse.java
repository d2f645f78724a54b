/*
 * The "updateELOG" object in the reply is unwrapped into DataResponse, which holds an
 * ErrorResponse and an UpdateDetail.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateElogResponse {

    /**
     * The field is package-private, so classes in this package can read it directly as well as
     * through getDataResponse.
     */
    @SerializedName("updateELOG")
    @Expose
    DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    /**
     * Either field is null when its key is missing, so callers must check both getters before
     * using their results.
     */
    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse error;
        @SerializedName("update")
        @Expose
        private UpdateDetail updateDetail;

        public UpdateDetail getUpdateDetail() {
            return updateDetail;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
