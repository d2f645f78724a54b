/*
 * Gson target for a booking check, in which isBookedWaitingRoom wraps a boolean flag and an
 * ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

@SuppressWarnings("unused")
public class WaitingRoomBookResponse implements Serializable {

    @Expose
    @SerializedName("isBookedWaitingRoom")
    private WaitingRoomBookDataResponse waitingRoomBookDataResponse;

    /**
     * Null when the reply lacks isBookedWaitingRoom, so isBookedWaitingRoom cannot be called on
     * the result without a check.
     */
    public WaitingRoomBookDataResponse getWaitingRoomBookDataResponse() {
        return waitingRoomBookDataResponse;
    }

    public class WaitingRoomBookDataResponse implements Serializable {

        /**
         * Primitive, so a missing booked_waiting_room key reads as false, the same as not booked.
         */
        @Expose
        @SerializedName("booked_waiting_room")
        private boolean bookedWaitingRoom;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public boolean isBookedWaitingRoom() {
            return bookedWaitingRoom;
        }
    }
}
