/*
 * Gathers four FeeSettings, for consultation, surcharge, delivery and medication, plus two flags.
 * Gson reads each FeeSettings from a nested JSON object of that name. The getters return the
 * nested objects as they are, so any whose key is missing comes back null, and isSelfPay is false
 * when its key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.prescriptiondoctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutSetting {
    @Expose
    @SerializedName("consultation")
    private FeeSettings consultation;

    @Expose
    @SerializedName("surcharge")
    private FeeSettings surcharge;

    @Expose
    @SerializedName("delivery")
    private FeeSettings delivery;

    @Expose
    @SerializedName("medication")
    private FeeSettings medication;

    @Expose
    @SerializedName("isSelfPay")
    private boolean isSelfPay;

    @Expose
    @SerializedName("isShowCopayCapay")
    private boolean isShowCopayCapay;

    public boolean isSelfPay() {
        return isSelfPay;
    }

    public FeeSettings getConsultation() {
        return consultation;
    }

    public FeeSettings getSurcharge() {
        return surcharge;
    }

    public FeeSettings getMedication() {
        return medication;
    }

    public FeeSettings getDelivery() {
        return delivery;
    }
}
