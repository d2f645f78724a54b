/*
 * Maps the createELOG object of a JSON reply into DataResponse, which holds a CreateElogDetail and
 * an error object. Callers go through getDataResponse, then getCreate or getError.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CreateElogResponse {
    @Expose
    @SerializedName("createELOG")
    DataResponse dataResponse;

    /**
     * Returns null when the reply lacks the createELOG key.
     */
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse{
        @Expose
        @SerializedName("create")
        private CreateElogDetail create;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public CreateElogDetail getCreate() {
            return create;
        }

        public ErrorResponse getError(){
            return error;
        }

    }
}
