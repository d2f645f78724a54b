/*
 * Gson model for the "notifyMMO" response. The nested object reports a boolean "update" result and
 * an ErrorResponse, and both can be read through getters.
 */
package com.zalratra.teleconsultpatientdev.models.income;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class NotifyMMOResponse implements Serializable {
    /**
     * The field is public as well as having a getter, so callers can read or replace it directly.
     */
    @Expose
    @SerializedName("notifyMMO")
    public DataResponse dataResponse;

    public DataResponse getDataResponse(){
        return dataResponse;
    }

    /**
     * The update flag is false when the JSON leaves it out. A false result alone can't tell a
     * missing key from an explicit false, so getErrorResponse is the way to see a failure.
     */
    public class DataResponse {
        @Expose
        @SerializedName("update")
        private boolean update;

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        public boolean isUpdate() {
            return update;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
