/*
 * Request body sending the id of the notification to remove under "notify_id"; the primitive int
 * is always written.
 */
package com.zalratra.teleconsultpatientdev.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteNotifyRequest {
    @SerializedName("notify_id")
    @Expose
    private int notifyId;

    public DeleteNotifyRequest(int notifyId) {
        this.notifyId = notifyId;
    }
}
