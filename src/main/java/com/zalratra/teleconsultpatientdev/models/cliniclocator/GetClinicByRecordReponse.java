/*
 * Unwraps the clinic-locator reply. The top-level "getListClinicLocator" object holds an "error"
 * object, a "listClinic" array of Clinic2 entries and a "listType" array of TypeClinic entries.
 * Callers get the wrapper first with getDataResponse() and then read each part through its getter.
 * Each part is null when its key is missing.
 */
package com.zalratra.teleconsultpatientdev.models.cliniclocator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic2;
import com.zalratra.teleconsultpatientdev.models.clinic.TypeClinic;

import java.util.List;

public class GetClinicByRecordReponse {

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    @SerializedName("getListClinicLocator")
    @Expose
    private DataResponse dataResponse;

    /**
     * The getters return the lists exactly as Gson built them, with no copying and no defaulting
     * to empty.
     */
    public class DataResponse {
        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public List<Clinic2> getListClinic() {
            return listClinic;
        }

        public List<TypeClinic> getTypeClinics() {
            return typeClinics;
        }

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        @SerializedName("listClinic")
        @Expose
        private List<Clinic2> listClinic;
        @SerializedName("listType")
        @Expose
        private List<TypeClinic> typeClinics;
    }
}
