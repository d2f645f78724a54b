/*
 * Gson target for the history fetch: the outer object holds the getDetailMedicalHistory node,
 * whose inner object carries either an error string or the stored MedicalHistory.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.MedicalHistory;

import java.io.Serializable;

public class GetMedicalHistoryResponse implements Serializable {

    @Expose
    @SerializedName("getDetailMedicalHistory")
    private GetMedicalHistory emergencyDataResponse;
    public GetMedicalHistory getEmergencyDataResponse() {
        return emergencyDataResponse;
    }

    /**
     * Non-static inner class; callers should check getError before using getMedicalHistory, which
     * may be null.
     */
    public class GetMedicalHistory {

        @Expose
        @SerializedName("error")
        private String error;
        public String getError() {
            return error;
        }


        @Expose
        @SerializedName("history")
        private MedicalHistory medicalHistory;
        public MedicalHistory getMedicalHistory() {
            return medicalHistory;
        }
    }
}
