/*
 * Parsed reply of the NRIC and agent-code check, read from the "validateNricAndAgentCodeDependent"
 * key into a status flag, a __typename string and an error.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ValidateNRICAndAgentCodeResponse implements Serializable {
    @Expose
    @SerializedName("validateNricAndAgentCodeDependent")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse  implements Serializable {
        @Expose
        @SerializedName("__typename")
        private String typename;

        @Expose
        @SerializedName("status")
        private Boolean status;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * This is the only getter on the reply; Gson fills status and typename, but this class
         * cannot read them.
         */
        public ErrorResponse getError() {
            return error;
        }
    }
}
