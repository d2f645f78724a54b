/*
 * Gson request body holding a patient id, doctor id, duration value and type, symptom, unique id
 * and call type as strings under the keys "patient_id", "doctor_id", "durationval",
 * "durationtype", "symptom", "uniqid" and "type_call".
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptCallbackOutAppRequest {

    @SerializedName("patient_id")
    @Expose
    private String patientId;

    @SerializedName("doctor_id")
    @Expose
    private String doctorId;

    @SerializedName("durationval")
    @Expose
    private String duarationval;

    @SerializedName("durationtype")
    @Expose
    private String durationtype;

    @SerializedName("symptom")
    @Expose
    private String symptom;

    @SerializedName("uniqid")
    @Expose
    private String uniqid;

    @SerializedName("type_call")
    @Expose
    private String typeCall;

    public AcceptCallbackOutAppRequest(String patientId, String doctorId, String duarationval, String durationtype, String symptom, String uniqid, String typeCall) {
        this.patientId = patientId;
        this.doctorId = doctorId;
        this.duarationval = duarationval;
        this.durationtype = durationtype;
        this.symptom = symptom;
        this.uniqid = uniqid;
        this.typeCall = typeCall;
    }
}
