/*
 * Reads the object under "getAllMainSpecialty" into a nested holder whose "listMainSpecialty"
 * array becomes MainSpecialty items, alongside an ErrorResponse from "error". Callers go through
 * getAllMainSpecialtyDataResponse() and then getMainSpecialties(), and both return null when their
 * key is missing.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAllMainSpecialtyResponse {

    @SerializedName("getAllMainSpecialty")
    @Expose
    private GetAllMainSpecialtyDataResponse getAllMainSpecialtyDataResponse;

    public GetAllMainSpecialtyDataResponse getAllMainSpecialtyDataResponse() {
        return getAllMainSpecialtyDataResponse;
    }

    public class GetAllMainSpecialtyDataResponse implements Serializable {

        @SerializedName("listMainSpecialty")
        @Expose
        private ArrayList<MainSpecialty> mainSpecialties;

        public ArrayList<MainSpecialty> getMainSpecialties() {
            return mainSpecialties;
        }

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

    }


}
