/*
 * Reads a response whose payload sits under getElogHospital and maps its listHospital array to
 * ElogHospital entries. GetHospitalsResponse maps the same listHospital key to Hospital instead,
 * and this class also exposes the error through a getter.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetElogHospitalResponse {
    @Expose
    @SerializedName("getElogHospital")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        @Expose
        @SerializedName("listHospital")
        private List<ElogHospital> mHospitalList;

        /**
         * Null when listHospital is missing, so check before iterating.
         */
        public List<ElogHospital> getHospitalList() {
            return mHospitalList;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
