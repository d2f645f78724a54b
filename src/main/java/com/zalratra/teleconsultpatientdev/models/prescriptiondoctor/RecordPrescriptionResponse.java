/*
 * Gson reads the JSON object under "getRecordPrescriptionPatient" into the nested holder, which
 * carries the PDF links, the prescription and an error object. Callers reach the data through two
 * getters in turn, for example getPrescriptionDoctorDataResponse().getPrescription(). Either step
 * returns null when its key is absent from the response.
 */
package com.zalratra.teleconsultpatientdev.models.prescriptiondoctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class RecordPrescriptionResponse implements Serializable {

    @Expose
    @SerializedName("getRecordPrescriptionPatient")
    private PrescriptionDoctorDataResponse prescriptionDoctorDataResponse;

    public PrescriptionDoctorDataResponse getPrescriptionDoctorDataResponse() {
        return prescriptionDoctorDataResponse;
    }

    public class PrescriptionDoctorDataResponse {

        @Expose
        @SerializedName("dataPDF")
        private DataPDF dataPDF;

        @Expose
        @SerializedName("prescription")
        private Prescription prescription;

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        public DataPDF getDataPDF() {
            return dataPDF;
        }

        public Prescription getPrescription() {
            return prescription;
        }
    }
}
