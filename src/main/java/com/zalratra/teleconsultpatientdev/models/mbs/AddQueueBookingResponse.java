/*
 * Maps the reply to a queue booking. It is laid out like the appointment booking reply, but the
 * bookingSuccess key is read as a Queue rather than an Appointment.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AddQueueBookingResponse {

    @Expose
    @SerializedName("addQueuePlato")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("status")
        private boolean status;

        @Expose
        @SerializedName("bookingSuccess")
        private Queue queue;

        /**
         * Returns null when bookingSuccess is absent, so check isStatus and getErrorResponse
         * before using the queue.
         */
        public Queue getQueue() {
            return queue;
        }

        public boolean isStatus() {
            return status;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
