/*
 * Reads the object under "getAppointmentFeeByProfessionCode" into a nested holder with a
 * consultation fee, a GST percentage, checkout settings and an ErrorResponse. No total is stored,
 * and both numbers are whole ints; for example, a fee of 500 at 18 percent gives 500 * 18 / 100 =
 * 90 in integer arithmetic.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class GetAppointmentFeeByProfessionCodeResponse {

    @SerializedName("getAppointmentFeeByProfessionCode")
    @Expose
    private GetAppointmentFeeDataResponse getAppointmentFeeDataResponse;

    public GetAppointmentFeeDataResponse getGetAppointmentFeeDataResponse() {
        return getAppointmentFeeDataResponse;
    }

    public class GetAppointmentFeeDataResponse implements Serializable {

        /**
         * This and the percentage are primitive ints, so missing keys read as 0 rather than null,
         * and a zero fee cannot be told apart from an absent one.
         */
        @SerializedName("consultation_fee")
        @Expose
        private int consultation_fee;

        @SerializedName("gst_percentage")
        @Expose
        private int gst_percentage;

        /**
         * This is null when "checkout_setting" is absent from the reply.
         */
        @SerializedName("checkout_setting")
        @Expose
        private CheckoutSetting checkout_setting;

        public int getConsultation_fee() {
            return consultation_fee;
        }

        public int getGst_percentage() {
            return gst_percentage;
        }

        public CheckoutSetting getCheckout_setting() {
            return checkout_setting;
        }

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

    }


}
