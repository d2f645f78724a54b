/*
 * Maps the deleteDraft object of a JSON reply into DataResponse, which holds a remove flag and an
 * error object, reached through getDataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class DeleteDraftResponse {
    @Expose
    @SerializedName("deleteDraft")
    private DataResponse dataResponse;

    public DataResponse getDataResponse(){
        return dataResponse;
    }

    public class DataResponse{

        @Expose
        @SerializedName("remove")
        private boolean remove;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public boolean isRemove(){
            return remove;
        }

        public ErrorResponse getError(){
            return error;
        }
    }
}
