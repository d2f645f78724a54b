/*
 * Parses the reply to an available-times request. Gson reads the "getDoctorAppointmentDate" object
 * into the nested type, whose "appointmentData" becomes a DoctorAppointmentDate. Callers chain
 * getGetDoctorAppointmentDateDataResponse() and then getAppointmentDate(), and either call may
 * return null.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.doctorAppointmentDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class GetDoctorAppointmentDateByProfessionIdResponse {
    @SerializedName("getDoctorAppointmentDate")
    @Expose
    private GetDoctorAppointmentDateDataResponse getDoctorAppointmentDateDataResponse;

    public GetDoctorAppointmentDateDataResponse getGetDoctorAppointmentDateDataResponse() {
        return getDoctorAppointmentDateDataResponse;
    }

    public class GetDoctorAppointmentDateDataResponse implements Serializable {
        /**
         * The Java name appointmentDate differs from the JSON key "appointmentData". The
         * annotation, not the field name, binds the two, so renaming the field is safe but
         * changing the key is not.
         */
        @SerializedName("appointmentData")
        @Expose
        private DoctorAppointmentDate appointmentDate;
        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public DoctorAppointmentDate getAppointmentDate() {
            return appointmentDate;
        }
    }
}
