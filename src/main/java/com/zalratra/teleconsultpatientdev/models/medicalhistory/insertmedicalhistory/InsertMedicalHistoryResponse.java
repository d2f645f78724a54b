/*
 * Gson target for the insert call: the insertMedicalHistory node carries an error string and the
 * saved history, and callers read it through getEmergencyDataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory.insertmedicalhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.MedicalHistory;

import java.io.Serializable;

public class InsertMedicalHistoryResponse implements Serializable {

    @Expose
    @SerializedName("insertMedicalHistory")
    private InsertMedicalHistory emergencyDataResponse;
    public InsertMedicalHistory getEmergencyDataResponse() {
        return emergencyDataResponse;
    }

    /**
     * Only the error string is readable from outside, so success is judged by checking it.
     */
    public class InsertMedicalHistory {

        @Expose
        @SerializedName("error")
        private String error;
        public String getError() {
            return error;
        }


        @Expose
        @SerializedName("history")
        private MedicalHistory medicalHistory;
    }
}
