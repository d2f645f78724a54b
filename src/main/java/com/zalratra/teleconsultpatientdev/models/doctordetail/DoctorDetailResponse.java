/*
 * Gives the parse target for the doctor-detail reply. The outer object reads the "getDoctorDetail"
 * key, and the nested class inside it holds either the doctor, an error, or both as sent.
 */
package com.zalratra.teleconsultpatientdev.models.doctordetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class DoctorDetailResponse {
    @SerializedName("getDoctorDetail")
    @Expose
    private DoctorDetailDataResponse doctorDetailDataResponse;

    public DoctorDetailDataResponse getDoctorDetailDataResponse() {
        return doctorDetailDataResponse;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing DoctorDetailResponse.
     * Callers should check getError and a null getDoctorDetail before using the doctor.
     */
    public class DoctorDetailDataResponse implements Serializable{
        @SerializedName("doctor")
        @Expose
        private DoctorDetail doctorDetail;
        /**
         * Filled from "error", and null when the reply carries none.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse error;
        @SerializedName("__typename")
        @Expose
        private String typename;

        public DoctorDetail getDoctorDetail() {
            return doctorDetail;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
