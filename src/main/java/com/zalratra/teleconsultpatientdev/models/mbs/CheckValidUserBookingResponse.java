/*
 * Maps the validity-check reply: DataResponse holds an error, a valid flag and a DataValid payload
 * with queue, appointment and patients-ahead details.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckValidUserBookingResponse {

    @Expose
    @SerializedName("checkValidUserPlato")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("dataValid")
        private DataValid dataValid;

        /**
         * Gson fills this, but it has no getter, so only the DataValid payload can be reached from
         * outside.
         */
        @Expose
        @SerializedName("valid")
        private boolean valid;

        public DataValid getDataValid() {
            return dataValid;
        }
    }
}
