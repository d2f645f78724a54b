/*
 * Models the reply to the appointment-detail-by-id call. The outer object has one key,
 * getAppointmentDetailById, whose value carries the appointment, its PDF data and an error object.
 * Callers first read getAppointmentDetailByIdDataResponse(), then getAppointment() or
 * getDataPDF(). Each step returns null when its key is missing.
 */
package com.zalratra.teleconsultpatientdev.models.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.DataPDF;

public class AppointmentDetailByIdResponse {


    @Expose
    @SerializedName("getAppointmentDetailById")
    private AppointmentDetailByIdDataResponse appointmentDetailByIdDataResponse;

    public AppointmentDetailByIdDataResponse getAppointmentDetailByIdDataResponse() {
        return appointmentDetailByIdDataResponse;
    }

    public class AppointmentDetailByIdDataResponse {


        @Expose
        @SerializedName("appointment")
        private AppointmentDetail appointment;


        @Expose
        @SerializedName("dataPDF")
        private DataPDF dataPDF;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public AppointmentDetail getAppointment() {
            return appointment;
        }

        public DataPDF getDataPDF() {
            return dataPDF;
        }
    }

}
