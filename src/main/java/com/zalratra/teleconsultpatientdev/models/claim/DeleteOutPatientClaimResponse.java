/*
 * Maps the deleteOutPatientClaim object of a JSON reply into DataResponse, which holds only a
 * success flag.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteOutPatientClaimResponse {
    @Expose
    @SerializedName("deleteOutPatientClaim")
    private DataResponse dataResponse;

    public DataResponse getDataResponse(){
        return dataResponse;
    }

    public class DataResponse{

        @Expose
        @SerializedName("success")
        private boolean success;

        /**
         * Returns the value of the JSON key success, under the name isDelete.
         */
        public boolean isDelete(){
            return success;
        }
    }
}
