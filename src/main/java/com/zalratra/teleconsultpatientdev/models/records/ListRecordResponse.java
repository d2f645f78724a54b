/*
 * Gson target for the patient record list: the top-level "getRecordPatient" object holds a list of
 * record items and an ErrorResponse. Each item describes one consultation record with doctor
 * contact data, times, room, status, a submission flag, costs, delivery type and clinic name.
 * Getters exist for start, roomId, consultation cost, delivery type and clinic name; the remaining
 * fields are read only by Gson or Java serialization.
 */
package com.zalratra.teleconsultpatientdev.models.records;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class ListRecordResponse implements Serializable {

    @SerializedName("getRecordPatient")
    @Expose
    private ListRecordDataResponse getRecordPatient;

    public ListRecordDataResponse getGetRecordPatient() {
        return getRecordPatient;
    }

    /**
     * Either field may be null when its key is absent from the reply.
     */
    public class ListRecordDataResponse implements Serializable {

        @SerializedName("records")
        @Expose
        private List<ItemInListRecordResponse> records;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public List<ItemInListRecordResponse> getRecords() {
            return records;
        }

        public ErrorResponse getError() {
            return error;
        }

    }

    public class ItemInListRecordResponse implements Serializable {
        /**
         * JSON key "time_from" maps to the field from; Gson matches on the annotation, so the
         * field name can change but the annotation value cannot.
         */
        @SerializedName("time_from")
        @Expose
        private String from;
        @SerializedName("roomId")
        @Expose
        private String roomId;
        @SerializedName("duration")
        @Expose
        private String duration;
        @SerializedName("doctor_name")
        @Expose
        private String doctorName;

        @SerializedName("doctor_email")
        @Expose
        private String doctorEmail;

        @SerializedName("doctor_mobile")
        @Expose
        private String doctorMobile;
        @SerializedName("doctor_country")
        @Expose
        private String doctorCountry;
        @SerializedName("doctor_img")
        @Expose
        private String doctorImg;
        @SerializedName("doctor_medical_cert")
        @Expose
        private String doctorMedicalCert;

        @SerializedName("__typename")
        @Expose
        private String typename;
        /**
         * status and submit are primitives, so a missing key reads as 0 or false; is_hide_price is
         * boxed and reads as null.
         */
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("campaign_id")
        @Expose
        private String campaignId;
        @SerializedName("submit")
        @Expose
        private boolean submit;
        @SerializedName("start")
        @Expose
        private String start;

        /**
         * Costs arrive as strings rather than numbers, so any arithmetic on getConsultationCost
         * needs parsing that handles null or non-numeric text.
         */
        @SerializedName("total_cost")
        @Expose
        private String totalCost;
        @SerializedName("delivery_type")
        @Expose
        private String deliveryType;

        @SerializedName("consultation_cost")
        @Expose
        private String consultationCost;

        @SerializedName("clinic_name")
        @Expose
        private String clinicName;

        @SerializedName("is_hide_price")
        @Expose
        private Boolean is_hide_price;

        public String getStart() {
            return start;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getConsultationCost() {
            return consultationCost;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getClinicName() {
            return clinicName;
        }
    }
}
