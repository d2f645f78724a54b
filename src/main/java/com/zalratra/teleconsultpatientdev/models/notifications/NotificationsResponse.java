/*
 * Reads the reply under "getNotifyPatient" into a holder with a list of Notify entries and an
 * error object. Callers reach the list through getNotificationsDataResponse() and then
 * getNotify().
 */
package com.zalratra.teleconsultpatientdev.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.Notify;

import java.util.List;

public class NotificationsResponse {
    @SerializedName("getNotifyPatient")
    @Expose
    private NotificationsDataResponse notificationsDataResponse;

    public NotificationsDataResponse getNotificationsDataResponse() {
        return notificationsDataResponse;
    }

    public class NotificationsDataResponse {
        @SerializedName("notify")
        @Expose
        private List<Notify> notify;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * Returns null, not an empty list, when the reply has no "notify" key.
         */
        public List<Notify> getNotify() {
            return notify;
        }
    }

}
