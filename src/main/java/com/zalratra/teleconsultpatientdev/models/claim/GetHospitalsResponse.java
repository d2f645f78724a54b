/*
 * Reads a response whose payload sits under getHospitals and maps its listHospital array to
 * Hospital items; the error object is kept but has no getter here.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetHospitalsResponse {
    @Expose
    @SerializedName("getHospitals")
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
        private List<Hospital> mHospitalList;

        /**
         * Returns null when listHospital is absent from the payload.
         */
        public List<Hospital> getHospitalList() {
            return mHospitalList;
        }
    }
}
