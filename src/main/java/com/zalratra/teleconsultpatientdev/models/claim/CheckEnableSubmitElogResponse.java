/*
 * Maps the checkEnableSubmitElog object of a JSON reply into DataResponse, which holds an
 * is_temp_disable_elog flag, an elog_disable_message and an error object. Callers reach it through
 * getDataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckEnableSubmitElogResponse {
    @Expose
    @SerializedName("checkEnableSubmitElog")
    private DataResponse dataResponse;

    /**
     * Returns null when the reply lacks the checkEnableSubmitElog key.
     */
    public DataResponse getDataResponse(){
        return dataResponse;
    }

    public class DataResponse{
        @Expose
        @SerializedName("is_temp_disable_elog")
        private Boolean is_temp_disable_elog;

        @Expose
        @SerializedName("elog_disable_message")
        private String elog_disable_message;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public Boolean getIs_temp_disable_elog() {
            return is_temp_disable_elog;
        }

        public String getElog_disable_message() {
            return elog_disable_message;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
