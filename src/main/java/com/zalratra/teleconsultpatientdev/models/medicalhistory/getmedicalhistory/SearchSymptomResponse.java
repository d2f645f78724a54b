/*
 * Gson target for the symptom search: the searchSymptom node holds a list of Symptom entries and
 * an error string, read through getDataResponse then getSymptoms.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.Symptom;

import java.io.Serializable;
import java.util.List;

public class SearchSymptomResponse implements Serializable {

    @Expose
    @SerializedName("searchSymptom")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("list")
        private List<Symptom> symptoms;
        public List<Symptom> getSymptoms() {
            return symptoms;
        }

        /**
         * A plain string here, unlike the membership responses that map error to an ErrorResponse
         * object.
         */
        @Expose
        @SerializedName("error")
        private String error;
        public String getError() {
            return error;
        }
    }
}
