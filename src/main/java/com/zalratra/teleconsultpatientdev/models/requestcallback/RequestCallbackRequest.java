/*
 * Builds the body for a callback request. The constructor wraps the patient, doctor and speciality
 * id in a nested object that Gson writes under input, as in
 * {"input":{"patient":...,"doctor":...,"speciality_id":3}}.
 */
package com.zalratra.teleconsultpatientdev.models.requestcallback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestCallbackRequest implements Serializable {
    @SerializedName("input")
    @Expose
    private RequestCallbackDataRequest input;

    public RequestCallbackRequest(String patient, String doctor,
                                  Integer specialityId) {
        input = new RequestCallbackDataRequest(patient, doctor, specialityId);
    }

    /**
     * Created only by the outer constructor. A null specialityId leaves speciality_id out of
     * default Gson output.
     */
    public class RequestCallbackDataRequest {
        @SerializedName("patient")
        @Expose
        private String patient;

        @SerializedName("doctor")
        @Expose
        private String doctor;

        @SerializedName("speciality_id")
        @Expose
        private Integer specialityId;

        public RequestCallbackDataRequest(String patient, String doctor,
                                          Integer specialityId) {
            this.patient = patient;
            this.doctor = doctor;
            this.specialityId = specialityId;
        }
    }
}
