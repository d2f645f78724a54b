/*
 * Builds the request body for a callback request sent to all counselors. The outer object holds
 * one nested object under the JSON key "input", and that nested object carries the eight values as
 * JSON fields. The public constructor forwards its arguments, in order, to the nested constructor.
 * No field has a getter, so the object only serves to be serialized by Gson.
 */
package com.zalratra.teleconsultpatientdev.models.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCallbackAllCounselorRequest {
    @Expose
    @SerializedName("input")
    private SendCallbackAllConselorDataRequest input;

    /**
     * Seven of the parameters are Strings, so swapping two of them still compiles but sends each
     * value under the other's key.
     */
    public SendCallbackAllCounselorRequest(String symptom, String durationval, String durationtype, String deepCode, String type_call, String promoCode, String data_call, int specialty_id) {
        this.input = new SendCallbackAllConselorDataRequest(symptom, durationval, durationtype, deepCode, type_call, promoCode, data_call, specialty_id);
    }

    class SendCallbackAllConselorDataRequest {

        @Expose
        @SerializedName("symptom")
        private String symptom;

        @Expose
        @SerializedName("durationval")
        private String durationval;

        @Expose
        @SerializedName("durationtype")
        private String durationtype;

        @Expose
        @SerializedName("deep_code")
        private String deepCode;

        @Expose
        @SerializedName("type_call")
        private String type_call;

        @Expose
        @SerializedName("promo_code")
        private String promoCode;

        @Expose
        @SerializedName("data_call")
        private String data_call;

        /**
         * A primitive int, so it is always written as a JSON number and never as null, unlike the
         * String fields.
         */
        @Expose
        @SerializedName("specialty_id")
        private int specialtyId;

        public SendCallbackAllConselorDataRequest(String symptom, String durationval, String durationtype, String deepCode, String type_call, String promoCode, String data_call, int specialtyId) {
            this.symptom = symptom;
            this.durationval = durationval;
            this.durationtype = durationtype;
            this.deepCode = deepCode;
            this.type_call = type_call;
            this.promoCode = promoCode;
            this.data_call = data_call;
            this.specialtyId = specialtyId;
        }
    }

}
