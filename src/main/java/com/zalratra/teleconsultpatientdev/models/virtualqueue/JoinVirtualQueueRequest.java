/*
 * Request body for joining a virtual queue. The nested SendCallbackQueueVirtualDataRequest holds
 * symptoms, duration, call type and data, codes, and specialty and category ids, and the outer
 * class wraps it under the JSON key input. Callers build the nested object first and then pass it
 * to the outer constructor.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class JoinVirtualQueueRequest implements Serializable {

    @Expose
    @SerializedName("input")
    private SendCallbackQueueVirtualDataRequest input;

    public JoinVirtualQueueRequest(SendCallbackQueueVirtualDataRequest input) {
        this.input = input;
    }

    /**
     * A static nested class, so it can be created without an outer instance, as new
     * JoinVirtualQueueRequest.SendCallbackQueueVirtualDataRequest(...).
     */
    public static class SendCallbackQueueVirtualDataRequest {

        @Expose
        @SerializedName("symptom")
        private List<String> symptom;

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
         * Primitive ints, so both are always written to the JSON, as 0 when the caller passes 0.
         */
        @Expose
        @SerializedName("specialty_id")
        private int specialtyId;

        @Expose
        @SerializedName("category_id")
        private int categoryId;

        /**
         * The nine arguments are positional, with several strings in a row, so swapping two string
         * arguments compiles but sends the wrong values.
         */
        public SendCallbackQueueVirtualDataRequest(List<String> symptom, String durationval, String durationtype, String deepCode, String type_call, String promoCode, String data_call, int specialtyId, int categoryId) {
            this.symptom = symptom;
            this.durationval = durationval;
            this.durationtype = durationtype;
            this.deepCode = deepCode;
            this.type_call = type_call;
            this.promoCode = promoCode;
            this.data_call = data_call;
            this.specialtyId = specialtyId;
            this.categoryId = categoryId;
        }
    }
}
