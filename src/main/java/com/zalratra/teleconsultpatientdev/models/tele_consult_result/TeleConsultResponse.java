/*
 * Gson target for a patient consultation-record reply. The getRecordPatientWithSpecialty wrapper
 * holds a list of Record entries and an untyped error. Each Record carries doctor, clinic, call,
 * cost and status fields as sent, mostly as strings, so costs, start times and durations stay
 * unparsed text and any conversion happens in the caller. All three levels implement Serializable.
 */
package com.zalratra.teleconsultpatientdev.models.tele_consult_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class TeleConsultResponse implements Serializable {
    @SerializedName("getRecordPatientWithSpecialty")
    @Expose
    public GetRecordPatientWithSpecialty getRecordPatientWithSpecialty;

    @SuppressWarnings("unused")
    public class GetRecordPatientWithSpecialty implements Serializable {
        /**
         * Null when the reply has no records key; getRecords returns it as is, so callers must
         * check for null before iterating.
         */
        @SerializedName("records")
        @Expose
        public List<Record> records = null;
        /**
         * Declared as Object, so Gson stores whatever JSON form arrives, such as a map for an
         * object or a Double for a number.
         */
        @SerializedName("error")
        @Expose
        public Object error;

        public List<Record> getRecords() {
            return records;
        }

        public class Record implements Serializable {
            /**
             * Both costs are kept as text, with no numeric parsing here.
             */
            @SerializedName("consultation_cost")
            @Expose
            public String consultation_cost;
            @SerializedName("total_cost")
            @Expose
            public String total_cost;
            /**
             * Boxed Boolean that is null when the key is missing, so a test like if
             * (is_hide_price) would throw on unboxing.
             */
            @SerializedName("is_hide_price")
            @Expose
            public Boolean is_hide_price;
            /**
             * specialty_id and status are boxed Integers, so absent keys leave null rather than 0.
             */
            @SerializedName("specialty_id")
            @Expose
            public Integer specialty_id;
            @SerializedName("status")
            @Expose
            public Integer status;
            @SerializedName("doctor_img")
            @Expose
            public String doctor_img;
            @SerializedName("main_specialty")
            @Expose
            public String main_specialty;
            @SerializedName("type_call")
            @Expose
            public String type_call;
            @SerializedName("clinic_name")
            @Expose
            public String clinic_name;
            @SerializedName("data_call")
            @Expose
            public String data_call;
            @SerializedName("doctor_mobile")
            @Expose
            public String doctor_mobile;
            @SerializedName("duration")
            @Expose
            public String duration;
            @SerializedName("doctor_email")
            @Expose
            public String doctor_email;
            @SerializedName("campaign_id")
            @Expose
            public String campaign_id;
            @SerializedName("doctor_country")
            @Expose
            public String doctor_country;
            @SerializedName("delivery_type")
            @Expose
            public String delivery_type;
            /**
             * Boxed like is_hide_price, so it is null when absent.
             */
            @SerializedName("submit")
            @Expose
            public Boolean submit;
            @SerializedName("doctor_name")
            @Expose
            public String doctor_name;
            @SerializedName("doctor_medical_cert")
            @Expose
            public String doctor_medical_cert;

            /**
             * Unlike the snake_case keys above, this key is camelCase, so any rename must keep the
             * SerializedName value unchanged.
             */
            @SerializedName("roomId")
            @Expose
            public String roomId;

            @SerializedName("start")
            @Expose
            public String start;

            /**
             * Returns the raw start string without parsing it; null when the reply omits it.
             */
            public String getStart() {
                return start;
            }

            public String getClinic_name() {
                return clinic_name;
            }

            public String getMain_specialty() {
                    return main_specialty;
            }
        }

    }
}
