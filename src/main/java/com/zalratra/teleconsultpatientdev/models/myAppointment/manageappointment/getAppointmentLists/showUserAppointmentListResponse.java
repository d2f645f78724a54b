/*
 * Parses the reply to the appointment-list request. The "showUserAppointmentList" object is read
 * straight into UserAppointmentResponse.UserAppointmentDataResponse, so both replies share one
 * data type, and the getter returns null when the key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAppointmentLists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointmentResponse;

public class showUserAppointmentListResponse {
    @SerializedName("showUserAppointmentList")
    @Expose
    private UserAppointmentResponse.UserAppointmentDataResponse userAppointmentDataResponse;

    public UserAppointmentResponse.UserAppointmentDataResponse getUserAppointmentDataResponse() {
        return userAppointmentDataResponse;
    }
}
