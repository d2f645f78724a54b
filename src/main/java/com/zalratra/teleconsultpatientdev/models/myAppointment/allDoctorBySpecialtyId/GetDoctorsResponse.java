/*
 * Same shape as the profession-code reply, but read from the "getAllDoctorBySpecialtyId" key: a
 * wrapper around a nested list of DoctorSpecialty entries plus an ErrorResponse from "error".
 * Reach the list through getGetDoctorsDataResponse().getDoctorSpecialties().
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class GetDoctorsResponse {

    @SerializedName("getAllDoctorBySpecialtyId")
    @Expose
    private GetDoctorsDataResponse getDoctorsDataResponse;

    public GetDoctorsDataResponse getGetDoctorsDataResponse() {
        return getDoctorsDataResponse;
    }

    public class GetDoctorsDataResponse implements Serializable {

        @SerializedName("listDoctorSpecialty")
        @Expose
        private ArrayList<DoctorSpecialty> doctorSpecialties;

        /**
         * Returns null, not an empty list, when "listDoctorSpecialty" is missing from the reply.
         */
        public ArrayList<DoctorSpecialty> getDoctorSpecialties() {
            return doctorSpecialties;
        }

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

    }


}
