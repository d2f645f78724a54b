/*
 * Request body for listing a user's appointments; the primitive userId is always written under
 * user_id, even when it is 0.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAppointmentRequest {

    @Expose
    @SerializedName("user_id")
    private int userId;

    public UserAppointmentRequest(int userId) {
        this.userId = userId;
    }
}
