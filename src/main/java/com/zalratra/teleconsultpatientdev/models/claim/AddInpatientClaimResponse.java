/*
 * Maps the addInpatientClaim object of a JSON reply into DataResponse, which holds an error object
 * and an InpatientClaimDetail. Callers reach the claim through getDataResponse and then
 * getInpatientClaim.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class AddInpatientClaimResponse {
    @Expose
    @SerializedName("addInpatientClaim")
    private DataResponse dataResponse;

    /**
     * Returns null when the reply lacks the addInpatientClaim key.
     */
    public DataResponse getDataResponse(){
        return dataResponse;
    }

    public class DataResponse implements Serializable{

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        @Expose
        @SerializedName("inpatientClaim")
        private InpatientClaimDetail inpatientClaim;

        /**
         * Returns null when the reply has no inpatientClaim key, for example when only an error
         * came back.
         */
        public InpatientClaimDetail getInpatientClaim(){
            return inpatientClaim;
        }

    }
}
