/*
 * Request body carrying the user id under the "userId" key. Because the id is a primitive int, it
 * is always written.
 */
package com.zalratra.teleconsultpatientdev.models.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAnnouncementForUserRequest {
    @Expose
    @SerializedName("userId")
    private int userId;

    public GetAnnouncementForUserRequest(int userId) {
        this.userId = userId;
    }
}
