/*
 * Reads the reply under the "getAppointment" key into an inner holder with an appointment list, an
 * error object and the __typename string. The outer getter returns that holder, and callers read
 * the list or the error from it. Any of these is null when the server omits its key.
 */
package com.zalratra.teleconsultpatientdev.models.newappointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class NewAppointmentResponse implements Serializable {
    @SerializedName("getAppointment")
    @Expose
    private AppoinmentDataResponse getAllNotifAppointment;

    public AppoinmentDataResponse getGetAllNotifAppointment() {
        return getAllNotifAppointment;
    }

    public class AppoinmentDataResponse implements Serializable {
        @SerializedName("appointment")
        @Expose
        private List<NewAppointment> appointment;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        @SerializedName("__typename")
        @Expose
        private String typename;

        public List<NewAppointment> getAppointment() {
            return appointment;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
