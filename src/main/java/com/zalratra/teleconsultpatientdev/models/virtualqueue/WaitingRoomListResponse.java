/*
 * Gson target for a waiting-list reply, in which getWaitingRoomListPatient wraps a list of
 * WaitingRoom entries and an ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class WaitingRoomListResponse implements Serializable {

    @Expose
    @SerializedName("getWaitingRoomListPatient")
    private WaitingRoomListDataResponse waitingRoomListDataResponse;

    /**
     * Null when the reply lacks getWaitingRoomListPatient.
     */
    public WaitingRoomListDataResponse getWaitingRoomListDataResponse() {
        return waitingRoomListDataResponse;
    }

    public class WaitingRoomListDataResponse implements Serializable {

        /**
         * The JSON key waitingList maps to the plural field waitingLists. It is null when the key
         * is absent, so getWaitingLists may return null rather than an empty list.
         */
        @Expose
        @SerializedName("waitingList")
        private List<WaitingRoom> waitingLists;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public List<WaitingRoom> getWaitingLists() {
            return waitingLists;
        }
    }
}
