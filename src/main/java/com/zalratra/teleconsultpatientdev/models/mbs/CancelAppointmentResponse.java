/*
 * Maps the reply to an appointment cancellation: a wrapper key holds DataResponse, which carries
 * an error object with no getter and a success flag.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CancelAppointmentResponse {

    @Expose
    @SerializedName("cancelAppointmentPlato")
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
         * Returns false when the success key is missing, as well as when the cancellation is
         * refused.
         */
        public boolean isSuccess() {
            return success;
        }
    }
}
