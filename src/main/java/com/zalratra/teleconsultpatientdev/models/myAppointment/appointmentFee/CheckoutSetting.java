/*
 * Holds checkout flags parsed from a fee reply: two top-level booleans read from
 * "isShowCopayCapay" and "isSelfPay", and a nested Consultation object that carries two booleans
 * of its own.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutSetting {


    /**
     * isShowCopayCapay : true
     * isSelfPay : true
     * consultation : {"payable_company":true,"inclussive_gst":true}
     */

    @SerializedName("isShowCopayCapay")
    @Expose
    private boolean isShowCopayCapay;

    /**
     * Like the flag above, this is a primitive boolean, so a missing key leaves it false.
     */
    @SerializedName("isSelfPay")
    @Expose
    private boolean isSelfPay;

    /**
     * This is null when "consultation" is absent, so callers of getConsultation() must check it
     * before reading its flags.
     */
    @SerializedName("consultation")
    @Expose
    private Consultation consultation;

    public void setShowCopayCapay(boolean showCopayCapay) {
        isShowCopayCapay = showCopayCapay;
    }

    public void setSelfPay(boolean selfPay) {
        isSelfPay = selfPay;
    }

    public Consultation getConsultation() {
        return consultation;
    }

    public void setConsultation(Consultation consultation) {
        this.consultation = consultation;
    }



    /**
     * Because the class is static nested, it can be created without a CheckoutSetting instance.
     * Its SerializedName strings must match the reply's keys exactly as spelled, "inclussive_gst"
     * included, or parsing leaves the flags at false.
     */
    public static class Consultation {
        /**
         * payable_company : true
         * inclussive_gst : true
         */

        @SerializedName("payable_company")
        @Expose
        private boolean payable_company;

        @SerializedName("inclussive_gst")
        @Expose
        private boolean inclussive_gst;

        public boolean isPayable_company() {
            return payable_company;
        }

        public void setPayable_company(boolean payable_company) {
            this.payable_company = payable_company;
        }

        public boolean isInclussive_gst() {
            return inclussive_gst;
        }

        public void setInclussive_gst(boolean inclussive_gst) {
            this.inclussive_gst = inclussive_gst;
        }
    }
}
