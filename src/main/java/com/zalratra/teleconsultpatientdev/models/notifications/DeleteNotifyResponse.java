/*
 * Reads the reply under "removeNotify" into a holder with a remove flag and an error object.
 */
package com.zalratra.teleconsultpatientdev.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class DeleteNotifyResponse {
    @SerializedName("removeNotify")
    @Expose
    private DeleteNotifyDataResponse notificationsDataResponse;

    public DeleteNotifyDataResponse getNotificationsDataResponse() {
        return notificationsDataResponse;
    }

    public class DeleteNotifyDataResponse {
        /**
         * Primitive boolean, so a reply without the "remove" key reads as false rather than null.
         */
        @SerializedName("remove")
        @Expose
        private boolean remove;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

    }
}
