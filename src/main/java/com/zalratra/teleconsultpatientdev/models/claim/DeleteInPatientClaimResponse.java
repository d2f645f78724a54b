/*
 * Maps the deleteInpatientClaim object of a JSON reply into DataResponse, which holds a delete
 * flag and an error object, reached through getDataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class DeleteInPatientClaimResponse {
    @Expose
    @SerializedName("deleteInpatientClaim")
    private DataResponse dataResponse;

    public DataResponse getDataResponse(){
        return dataResponse;
    }

    public class DataResponse{

        @Expose
        @SerializedName("delete")
        private boolean delete;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public boolean isDelete(){
            return delete;
        }

        public ErrorResponse getError(){
            return error;
        }
    }
}
