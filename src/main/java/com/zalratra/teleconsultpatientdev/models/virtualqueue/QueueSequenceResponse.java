/*
 * Gson target for a queue-sequence reply, in which getQueueSequence wraps an int sequence and an
 * ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

@SuppressWarnings("unused")
public class QueueSequenceResponse implements Serializable {

    @Expose
    @SerializedName("getQueueSequence")
    private QueueSequenceDataResponse queueSequenceDataResponse;

    /**
     * Null when the reply lacks getQueueSequence.
     */
    public QueueSequenceDataResponse getQueueSequenceDataResponse() {
        return queueSequenceDataResponse;
    }

    public class QueueSequenceDataResponse implements Serializable {

        /**
         * Primitive int, so an absent sequence key reads as 0 and cannot be told apart from a real
         * 0.
         */
        @Expose
        @SerializedName("sequence")
        private int sequence;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public int getSequence() {
            return sequence;
        }
    }
}
