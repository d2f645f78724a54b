/*
 * Describes one charge line: a cost before GST, a GST amount and an amount after discount, all
 * doubles, plus flags for whether GST is included, whether a discount applies and whether the
 * company pays. No arithmetic happens here, and missing keys read as 0 or false.
 */
package com.zalratra.teleconsultpatientdev.models.prescriptiondoctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeSettings {
    @Expose
    @SerializedName("costBeforeGst")
    private double costBeforeGst;
    @Expose
    @SerializedName("payable_company")
    private boolean payableCompany;
    @Expose
    @SerializedName("gstAmt")
    private double gstAmt;
    /**
     * The key keeps the spelling "inclussive_gst" because it must match the JSON exactly; changing
     * it would leave this flag always false.
     */
    @Expose
    @SerializedName("inclussive_gst")
    private boolean inclusiveGst;
    @Expose
    @SerializedName("isDiscount")
    private boolean isDiscount;
    @Expose
    @SerializedName("afterDiscount")
    private double afterDiscount;

    public double getCostBeforeGst() {
        return costBeforeGst;
    }

    public boolean isPayableCompany() {
        return payableCompany;
    }

    public boolean isInclusiveGst() {
        return inclusiveGst;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public double getGstAmt() {
        return gstAmt;
    }

    public double getAfterDiscount() {
        return afterDiscount;
    }
}
