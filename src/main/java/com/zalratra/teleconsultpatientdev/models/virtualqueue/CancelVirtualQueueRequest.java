/*
 * Request body naming the virtual queue record to cancel and a type string, which Gson writes
 * under virtual_queue_record_id and type.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CancelVirtualQueueRequest implements Serializable {

    @Expose
    @SerializedName("virtual_queue_record_id")
    private int virtualQueueRecordId;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A null type is left out of the JSON under Gson's default null handling.
     */
    public CancelVirtualQueueRequest(int virtualQueueRecordId, String type) {
        this.virtualQueueRecordId = virtualQueueRecordId;
        this.type = type;
    }
}
