/*
 * Paging request that sends limit and offset as ints.
 */
package com.zalratra.teleconsultpatientdev.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsRequest {

    @SerializedName("limit")
    @Expose
    private int limit;

    @SerializedName("offset")
    @Expose
    private int offset;

    /**
     * Arguments run offset first, then limit: new NotificationsRequest(20, 10) asks for offset 20
     * and limit 10.
     */
    public NotificationsRequest(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
}
