/*
 * Maps the reply to a medicine confirmation: Gson reads the object under patientConfirmMedicine
 * into the inner class, whose error is exposed by a getter.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ConfirmMedicineResponse implements Serializable {

    @SerializedName("patientConfirmMedicine")
    @Expose
    private ConfirmMedicineDataResponse prescriptionPatientConfirm;

    /**
     * Null when the reply lacks the patientConfirmMedicine key.
     */
    public ConfirmMedicineDataResponse getPrescriptionPatientConfirm() {
        return prescriptionPatientConfirm;
    }

    public class ConfirmMedicineDataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        @SerializedName("confirm")
        @Expose
        private Boolean confirm;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
