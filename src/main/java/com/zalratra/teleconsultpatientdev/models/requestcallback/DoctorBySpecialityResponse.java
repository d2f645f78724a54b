/*
 * Gson model for the getDoctorBaseOnSpeciality response. The outer object holds one nested object,
 * read through getData(), whose listDoctorInSpeciality array becomes a list of Doctor and whose
 * error stays a plain string.
 */
package com.zalratra.teleconsultpatientdev.models.requestcallback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoctorBySpecialityResponse implements Serializable {

    public class DoctorBySpeicalityDataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private String error;

        @SerializedName("listDoctorInSpeciality")
        @Expose
        private List<Doctor> listDoctorInSpecicality;

        /**
         * Returns null rather than an empty list when the key is absent, so callers must check
         * before iterating.
         */
        public List<Doctor> getListDoctorInSpecicality() {
            return listDoctorInSpecicality;
        }

        public String getError() {
            return error;
        }
    }

    @SerializedName("getDoctorBaseOnSpeciality")
    @Expose
    private DoctorBySpeicalityDataResponse data;

    public DoctorBySpeicalityDataResponse getData() {
        return data;
    }
}
