/*
 * Wraps a doctors-by-profession-code reply: Gson reads the object under
 * "getAllDoctorByProfessionCode" into a nested holder, whose "listDoctorSpecialty" array becomes
 * DoctorSpecialty items and whose "error" key fills an ErrorResponse. Callers reach the list
 * through getGetDoctorsDataResponse() and then getDoctorSpecialties().
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorByProfessionCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.DoctorSpecialty;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAllDoctorByProfessionCodeResponse {

    @SerializedName("getAllDoctorByProfessionCode")
    @Expose
    private GetDoctorsDataResponse getDoctorsDataResponse;

    /**
     * Returns null when the reply lacks the wrapper key, so check it before asking for the list.
     */
    public GetDoctorsDataResponse getGetDoctorsDataResponse() {
        return getDoctorsDataResponse;
    }

    /**
     * Reuses the DoctorSpecialty item type from the specialty-id lookup, so both doctor replies
     * yield the same kind of entry.
     */
    public class GetDoctorsDataResponse implements Serializable {

        @SerializedName("listDoctorSpecialty")
        @Expose
        private ArrayList<DoctorSpecialty> doctorSpecialties;

        public ArrayList<DoctorSpecialty> getDoctorSpecialties() {
            return doctorSpecialties;
        }

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

    }


}
