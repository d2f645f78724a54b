/*
 * Maps the addOutpatientClaim object of a JSON reply into DataResponse, which holds an error
 * object and the created claim. Callers go through getDataResponse, then getError and
 * getOutpatientClaim.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class AddOutpatientClaimResponse {
    @Expose
    @SerializedName("addOutpatientClaim")
    private DataResponse dataResponse;

    public DataResponse getDataResponse(){
        return dataResponse;
    }

    public class DataResponse implements Serializable{

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * The outpatient claim is parsed into the same InpatientClaimDetail type that the
         * inpatient reply uses.
         */
        @Expose
        @SerializedName("outpatientClaim")
        private InpatientClaimDetail outpatientClaim;

        /**
         * Both getters return null when their keys are absent, so check the error before reading
         * the claim.
         */
        public ErrorResponse getError(){
            return error;
        }

        public InpatientClaimDetail getOutpatientClaim(){
            return outpatientClaim;
        }

    }
}
