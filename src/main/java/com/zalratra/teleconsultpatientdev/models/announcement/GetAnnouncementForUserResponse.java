/*
 * Parsed reply of the per-user announcement query: "getAnnouncementForUser" maps to an inner
 * object whose "listAnnouncementForUser" array becomes an ArrayList of Announcement, alongside an
 * error.
 */
package com.zalratra.teleconsultpatientdev.models.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAnnouncementForUserResponse {
    @Expose
    @SerializedName("getAnnouncementForUser")
    private GetAnnouncementForUserDataResponse getAnnouncementForUserDataResponse;

    public GetAnnouncementForUserDataResponse getGetAnnouncementForUserDataResponse() {
        return getAnnouncementForUserDataResponse;
    }

    public class GetAnnouncementForUserDataResponse implements Serializable {
        @Expose
        @SerializedName("listAnnouncementForUser")
        private ArrayList<Announcement> announcement;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * Returns the stored list itself, so any change the caller makes also shows in this reply.
         * It is null if the array was absent.
         */
        public ArrayList<Announcement> getAnnouncement() {
            return announcement;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
