/*
 * Unwraps the all-clinics reply, whose "getAllClinic" object contains a "clinic" array and an
 * "error" object. Callers reach the list through getGetAllClinicDataResponse().getClinics().
 * Either step returns null when its key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.clinic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAllClinicResponse implements Serializable{
    @SerializedName("getAllClinic")
    @Expose
    private GetAllClinicDataResponse getAllClinicDataResponse;

    public GetAllClinicDataResponse getGetAllClinicDataResponse() {
        return getAllClinicDataResponse;
    }

    /**
     * Inner wrapper matching the "getAllClinic" object. Its error field has no getter here.
     */
    public class GetAllClinicDataResponse implements Serializable {
        @SerializedName("clinic")
        @Expose
        private ArrayList<Clinic> clinics;
        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public ArrayList<Clinic> getClinics() {
            return clinics;
        }
    }
}
