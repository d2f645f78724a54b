/*
 * Gson request body with the same seven string fields and JSON keys as the appointment accept
 * request: patient and doctor ids, duration value and type, symptom, unique id and call type, all
 * fixed by the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptCallbackCounselorOutAppRequest {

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

    /**
     * Parameters follow the field order; because all seven are Strings, the compiler will not
     * catch two swapped arguments such as patientId and doctorId.
     */
    public AcceptCallbackCounselorOutAppRequest(String patientId, String doctorId, String duarationval, String durationtype, String symptom, String uniqid, String typeCall) {
        this.patientId = patientId;
        this.doctorId = doctorId;
        this.duarationval = duarationval;
        this.durationtype = durationtype;
        this.symptom = symptom;
        this.uniqid = uniqid;
        this.typeCall = typeCall;
    }
}
