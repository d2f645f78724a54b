/*
 * Request body that Gson writes as one room_id string, set only through the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.removerecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveRecordRequest {

    @SerializedName("room_id")
    @Expose
    private String roomId;

    public RemoveRecordRequest(String roomId) {
        this.roomId = roomId;
    }
}
