/*
 * Maps the clinic list reply: DataResponse holds the ClinicMBS entries read from
 * listClinicBooking, plus an error object that has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetClinicBookResponse {

    @Expose
    @SerializedName("getListClinicPlato")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("listClinicBooking")
        private List<ClinicMBS> clinicMBS;

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * Returns null rather than an empty list when listClinicBooking is missing from the reply.
         */
        public List<ClinicMBS> getClinicMBS() {
            return clinicMBS;
        }
    }
}
