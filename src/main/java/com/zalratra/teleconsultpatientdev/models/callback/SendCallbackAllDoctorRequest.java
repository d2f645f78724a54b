/*
 * Builds the request body for a callback request sent to all doctors. A single nested object under
 * the JSON key "input" carries seven string fields. The constructor forwards its arguments in the
 * same order to the nested constructor. With no getters, the object only serves to be serialized
 * by Gson, and it matches the counselor request except for the specialty id.
 */
package com.zalratra.teleconsultpatientdev.models.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCallbackAllDoctorRequest {
    @Expose
    @SerializedName("input")
    private SendCallbackAllDoctorDataRequest input;

    /**
     * All seven parameters are Strings, so the compiler cannot catch two swapped arguments, which
     * would be sent under each other's keys.
     */
    public SendCallbackAllDoctorRequest(String symptom, String durationval, String durationtype, String deepCode, String type_call, String promoCode, String data_call) {
        this.input = new SendCallbackAllDoctorDataRequest(symptom, durationval, durationtype, deepCode, type_call, promoCode, data_call);
    }

    class SendCallbackAllDoctorDataRequest {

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

        public SendCallbackAllDoctorDataRequest(String symptom, String durationval, String durationtype, String deepCode, String type_call, String promoCode, String data_call) {
            this.symptom = symptom;
            this.durationval = durationval;
            this.durationtype = durationtype;
            this.deepCode = deepCode;
            this.type_call = type_call;
            this.promoCode = promoCode;
            this.data_call = data_call;
        }
    }

}
