/*
 * Builds the request for a user's appointment list, set once by the constructor. Both values are
 * ints, so "upcoming" carries whatever number the caller passes as isUpcoming.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAppointmentLists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class showUserAppointmentListRequest {
    @SerializedName("upcoming")
    @Expose
    private int upcoming;

    @SerializedName("profession_id")
    @Expose
    private int profession_id;

    public showUserAppointmentListRequest (int isUpcoming, int professionId) {
        this.upcoming = isUpcoming;
        this.profession_id = professionId;
    }

}
