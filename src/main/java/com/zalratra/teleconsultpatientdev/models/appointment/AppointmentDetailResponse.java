/*
 * Wraps the reply to the appointment-detail call, whose top-level key getAppointmentDetail holds
 * an appointment and an error object. Unlike the by-id reply, the appointment decodes into
 * NewAppointment rather than AppointmentDetail, so the two responses give different appointment
 * types.
 */
package com.zalratra.teleconsultpatientdev.models.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;

public class AppointmentDetailResponse {


    @Expose
    @SerializedName("getAppointmentDetail")
    private AppointmentDetailDataResponse appointmentDetailDataResponse;

    public AppointmentDetailDataResponse getAppointmentDetailDataResponse() {
        return appointmentDetailDataResponse;
    }


    public class AppointmentDetailDataResponse {
        @Expose
        @SerializedName("appointment")
        private NewAppointment appointment;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public NewAppointment getAppointment() {
            return appointment;
        }

    }
}
