/*
 * Gson target for the newer patient record list: the top-level "getRecordPatientNew" object holds
 * the record items and an ErrorResponse. Each item maps one record's doctor details, timing, room,
 * status, costs and clinic, but only roomId has a getter, so the other values are read only by
 * Gson or Java serialization. The nested types use the same item keys as ListRecordResponse,
 * differing in the top-level key and in the getters offered.
 */
package com.zalratra.teleconsultpatientdev.models.records;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class ListRecordNewResponse implements Serializable {

    @SerializedName("getRecordPatientNew")
    @Expose
    private ListRecordDataResponse getRecordPatient;

    public ListRecordDataResponse getGetRecordPatient() {
        return getRecordPatient;
    }

    /**
     * Both records and error may be null when absent from the JSON, so check getRecords before
     * iterating.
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
         * JSON "time_from" is stored in a field named from; the field can be renamed, but the
         * annotation value must stay, since Gson matches on it.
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
         * Primitive int and boolean fields here default to 0 and false when absent, whereas
         * is_hide_price is boxed and stays null.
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

        public String getRoomId() {
            return roomId;
        }
    }
}
