/*
 * Maps the reply to a queue cancellation. It is read from a wrapper key that differs from the
 * appointment cancellation's, but it has the same error and success fields.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CancelBookingResponse {

    @Expose
    @SerializedName("cancelQueuePlato")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("success")
        private boolean success;

        /**
         * Returns false also when success is absent from the reply.
         */
        public boolean isSuccess() {
            return success;
        }
    }
}
