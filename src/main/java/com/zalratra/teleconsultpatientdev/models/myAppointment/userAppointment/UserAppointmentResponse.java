/*
 * Gson target for the appointment list reply: showUserAppointmentList wraps a nested object with
 * the appointmentList array of UserAppointment entries and an optional ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAppointmentResponse {

    @Expose
    @SerializedName("showUserAppointmentList")
    private UserAppointmentDataResponse userAppointmentDataResponse;
    /**
     * Null when the reply lacks showUserAppointmentList.
     */
    public UserAppointmentDataResponse getUserAppointmentDataResponse() {
        return userAppointmentDataResponse;
    }

    public class UserAppointmentDataResponse implements Serializable {

        @Expose
        @SerializedName("appointmentList")
        private ArrayList<UserAppointment> userAppointments;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * Null if the appointmentList key is absent, which differs from the empty list that an
         * empty array in the reply produces.
         */
        public ArrayList<UserAppointment> getUserAppointments() {
            return userAppointments;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
