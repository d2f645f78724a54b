/*
 * Gson target for the specialty lookup reply: getSpecialtyById wraps a nested object whose
 * listSpecialty array becomes Specialty entries and whose error key becomes an ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSpecialtyResponse {

    @Expose
    @SerializedName("getSpecialtyById")
    private GetSpecialtyDataResponse getSpecialtyDataResponse;
    /**
     * Returns the nested wrapper as parsed, or null if the reply lacks the getSpecialtyById key.
     */
    public GetSpecialtyDataResponse getSpecialtyDataResponse() {
        return getSpecialtyDataResponse;
    }

    public class GetSpecialtyDataResponse implements Serializable {

        @Expose
        @SerializedName("listSpecialty")
        private ArrayList<Specialty> specialties;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public ArrayList<Specialty> getSpecialties() {
            return specialties;
        }
    }
}
