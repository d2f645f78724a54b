/*
 * Full detail of one visit: date, provider, visit type, per-category fees, GST figures, drug
 * lines, payment mode, status, and patient and provider identity. Fees are boxed Doubles taken as
 * sent. The class computes nothing, so totalB4Gst, gst and totalFee come from the reply rather
 * than being summed here. Every field is private and read through a plain getter.
 */
package com.zalratra.teleconsultpatientdev.models.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class VisitHistoryDetail {

    @SerializedName("visitDate")
    @Expose
    private String visitDate;
    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("visitType")
    @Expose
    private String visitType;
    /**
     * Each fee Double is null if its key is missing, so formatting or adding them needs a null
     * check first.
     */
    @SerializedName("consultFee")
    @Expose
    private Double consultFee;
    @SerializedName("drugFee")
    @Expose
    private Double drugFee;
    @SerializedName("prescriptionFee")
    @Expose
    private Double prescriptionFee;
    @SerializedName("procedureFee")
    @Expose
    private Double procedureFee;
    @SerializedName("labFee")
    @Expose
    private Double labFee;
    @SerializedName("xrayFee")
    @Expose
    private Double xrayFee;
    @SerializedName("totalB4Gst")
    @Expose
    private Double totalB4Gst;
    /**
     * A String rather than a boolean, so callers compare its text instead of testing it as a flag.
     */
    @SerializedName("isGst")
    @Expose
    private String isGst;
    @SerializedName("gst")
    @Expose
    private Double gst;
    @SerializedName("totalFee")
    @Expose
    private Double totalFee;
    /**
     * Null when the drugs key is absent; each element is a Drug with a name, quantity, amount and
     * unit price.
     */
    @SerializedName("drugs")
    @Expose
    private List<Drug> drugs = null;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * A charged amount held apart from totalFee; null if absent.
     */
    @SerializedName("stripeChargeAmount")
    @Expose
    private Double stripeChargeAmount;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("patientName")
    @Expose
    private String patientName;
    @SerializedName("patientNric")
    @Expose
    private String patientNric;
    @SerializedName("providerAddress")
    @Expose
    private String providerAddress;
    @SerializedName("providerGstNo")
    @Expose
    private String providerGstNo;

    public String getVisitDate() {
        return visitDate;
    }

    public String getProvider() {
        return provider;
    }

    public String getVisitType() {
        return visitType;
    }


    public Double getConsultFee() {
        return consultFee;
    }

    public Double getDrugFee() {
        return drugFee;
    }

    public Double getPrescriptionFee() {
        return prescriptionFee;
    }

    public Double getProcedureFee() {
        return procedureFee;
    }

    public Double getLabFee() {
        return labFee;
    }


    public Double getXrayFee() {
        return xrayFee;
    }

    public Double getTotalB4Gst() {
        return totalB4Gst;
    }

    public String getIsGst() {
        return isGst;
    }


    public Double getGst() {
        return gst;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    /**
     * Returns the list itself, so changes made by the caller alter this object.
     */
    public List<Drug> getDrugs() {
        return drugs;
    }


    public String getPaymentMode() {
        return paymentMode;
    }

    public Double getStripeChargeAmount() {
        return stripeChargeAmount;
    }


    public String getStatus() {
        return status;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNric() {
        return patientNric;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public String getProviderGstNo() {
        return providerGstNo;
    }
}
