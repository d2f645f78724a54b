/*
 * Gson target for a join reply, in which joinVirtualQueue wraps an ErrorResponse and the joined
 * WaitingRoom entry.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

@SuppressWarnings("unused")
public class JoinVirtualQueueResponse implements Serializable {

    @Expose
    @SerializedName("joinVirtualQueue")
    private JoinVirtualQueueDataResponse joinVirtualQueueDataResponse;

    /**
     * Null when the reply lacks joinVirtualQueue.
     */
    public JoinVirtualQueueDataResponse getJoinVirtualQueueDataResponse() {
        return joinVirtualQueueDataResponse;
    }

    public class JoinVirtualQueueDataResponse implements Serializable {

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * Null whenever joinedResult is absent from the reply, so callers check it before reading
         * fields such as the queue record id.
         */
        @Expose
        @SerializedName("joinedResult")
        private WaitingRoom joinedResult;

        public WaitingRoom getJoinedResult() {
            return joinedResult;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
