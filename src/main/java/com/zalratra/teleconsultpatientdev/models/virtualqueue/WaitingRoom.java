/*
 * One waiting-room entry as Gson reads it. It holds symptoms, call details, business and patient
 * names, duration, campaign, status, room and doctor email, plus the virtual queue record id and
 * the values api_key, session_id and token. The same type is the joinedResult in
 * JoinVirtualQueueResponse and each element of the waiting list in WaitingRoomListResponse, so a
 * field change affects both replies.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class WaitingRoom implements Serializable {

    /**
     * Null when symptom is absent; getSymptom returns the list itself.
     */
    @Expose
    @SerializedName("symptom")
    private List<String> symptom;

    /**
     * The JSON key date_call differs from data_call below; they are two separate fields.
     */
    @Expose
    @SerializedName("date_call")
    private String dateCall;

    @Expose
    @SerializedName("business_name")
    private String businessName;

    @Expose
    @SerializedName("business_patient")
    private String businessPatient;

    @Expose
    @SerializedName("biz_type")
    private String bizType;

    @Expose
    @SerializedName("type_call")
    private String typeCall;

    @Expose
    @SerializedName("data_call")
    private String dataCall;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("promo_code")
    private String promoCode;

    /**
     * Primitive int, read as 0 when the key is absent; CancelVirtualQueueRequest sends this kind
     * of id under the same JSON key.
     */
    @Expose
    @SerializedName("virtual_queue_record_id")
    private int virtualQueueRecordId;

    @Expose
    @SerializedName("api_key")
    private String apiKey;

    @Expose
    @SerializedName("session_id")
    private String sessionId;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("durationval")
    private String durationVal;

    @Expose
    @SerializedName("durationtype")
    private String durationType;

    @Expose
    @SerializedName("campaign")
    private String campaign;

    /**
     * Kept as a string, with no set of allowed values checked here.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("room_id")
    private String roomId;

    @Expose
    @SerializedName("doctor_email")
    private String doctorEmail;

    public int getVirtualQueueRecordId() {
        return virtualQueueRecordId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDateCall() {
        return dateCall;
    }

    public List<String> getSymptom() {
        return symptom;
    }

    public String getDoctorEmail() {
        return doctorEmail;
    }
}
