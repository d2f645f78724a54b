/*
 * Carries the reply to a dependent request: the notification id and a yes-or-no choice, which Gson
 * writes under the "notify_id" and "is_accept" keys.
 */
package com.zalratra.teleconsultpatientdev.models.notifications.activedep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveDependentRequest {
    @Expose
    @SerializedName("notify_id")
    private int notifyId;

    @Expose
    @SerializedName("is_accept")
    private boolean isAccept;

    public ActiveDependentRequest(int notifyId, boolean isAccept) {
        this.notifyId = notifyId;
        this.isAccept = isAccept;
    }
}
