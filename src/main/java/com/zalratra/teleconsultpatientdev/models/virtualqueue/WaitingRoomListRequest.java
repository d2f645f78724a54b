/*
 * Request body carrying one filter string under the JSON key filter.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class WaitingRoomListRequest implements Serializable {

    @Expose
    @SerializedName("filter")
    private String filter;

    /**
     * A null filter drops the key from the JSON under Gson's default settings.
     */
    public WaitingRoomListRequest(String filter) {
        this.filter = filter;
    }
}
