/*
 * Gson target for a cancel reply, in which cancelWaitingRoom wraps a success flag and an
 * ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CancelVirtualQueueResponse implements Serializable {

    @Expose
    @SerializedName("cancelWaitingRoom")
    private CancelVirtualQueueDataResponse cancelVirtualQueueDataResponse;

    /**
     * Null when the reply lacks cancelWaitingRoom.
     */
    public CancelVirtualQueueDataResponse getCancelVirtualQueueDataResponse() {
        return cancelVirtualQueueDataResponse;
    }

    public class CancelVirtualQueueDataResponse implements Serializable {

        /**
         * Primitive, so a missing success key reads as false, the same as a reported failure;
         * getError may then carry the details.
         */
        @Expose
        @SerializedName("success")
        private boolean success;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public boolean isSuccess() {
            return success;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
