/*
 * Holds one appointment's details as Gson decodes them from JSON: room, status and cancellation
 * fields, the medication list, and a full price breakdown. Gson fills each field by reflection
 * through its @SerializedName key. The class has no setters or constructor logic, so values come
 * only from deserialization and are read back through getters. Money amounts stay as the raw
 * strings sent, so callers must parse them before doing any arithmetic. It implements
 * Serializable, so Medicine, CheckoutSetting and CampaignSetting values must also be serializable
 * when those fields are non-null.
 */
package com.zalratra.teleconsultpatientdev.models.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.CampaignSetting;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.CheckoutSetting;

import java.io.Serializable;
import java.util.List;

public class AppointmentDetail implements Serializable {


    @SerializedName("room_id")
    @Expose
    private String roomId;


    @SerializedName("order_status")
    @Expose
    private String orderStatus;

    /**
     * total, sub_total, final_subtotal and total_payable are separate keys, and the getters return
     * each one as sent without computing one from another.
     */
    @SerializedName("total")
    @Expose
    private String total;


    /**
     * Integer rather than int, so a missing or null consultation_id stays null instead of 0;
     * unboxing getConsultationId() into an int would then throw NullPointerException.
     */
    @Expose
    @SerializedName("consultation_id")
    private Integer consultationId;

    @Expose
    @SerializedName("created_date")
    private String createdDate;


    @Expose
    @SerializedName("cancel_by")
    private String cancelBy;

    @Expose
    @SerializedName("cancel_reason")
    private String cancelReason;


    @Expose
    @SerializedName("specialty_id")
    private String specialtyId;


    @Expose
    @SerializedName("sub_total")
    private String subTotal;


    @Expose
    @SerializedName("status")
    private String status;


    /**
     * Null when the key is absent and empty when the server sends an empty array, so code
     * iterating getMedication() must handle both.
     */
    @Expose
    @SerializedName("medication")
    private List<Medicine> medication;


    @Expose
    @SerializedName("amount_refund")
    private String amountRefund;



    @Expose
    @SerializedName("checkout_setting")
    private CheckoutSetting checkoutSetting;


    @Expose
    @SerializedName("campaign_setting")
    private CampaignSetting campaignSetting;

    /**
     * Primitive booleans default to false when their key is missing, so an absent flag reads the
     * same as an explicit false.
     */
    @Expose
    @SerializedName("is_hide_price")
    private boolean isHidePrice;

    /**
     * This key is camelCase, unlike most in this class, as are amountPaid and isManualAdjustPrice;
     * the annotation value must match the server's key exactly, whatever the Java field is named.
     */
    @Expose
    @SerializedName("isShowPaymentMode")
    private boolean isShowPaymentMode;


    @Expose
    @SerializedName("is_show_detail_invoice")
    private boolean isShowDetailInvoice;


    @Expose
    @SerializedName("original_consultation_price")
    private String originalConsultationPrice;

    @Expose
    @SerializedName("consultation_cost")
    private String consultationCost;


    @Expose
    @SerializedName("medication_cost")
    private String medicationCost;


    @Expose
    @SerializedName("surcharge_cost")
    private String surchargeCost;

    @Expose
    @SerializedName("discount_cost")
    private String discountCost;

    @Expose
    @SerializedName("delivery_charge_cost")
    private String deliveryChargeCost;

    @Expose
    @SerializedName("copay_cost")
    private String copayCost;



    @Expose
    @SerializedName("amountPaid")
    private String amountPaid;

    @Expose
    @SerializedName("final_subtotal")
    private String finalSubtotal;



    @Expose
    @SerializedName("total_payable")
    private String totalPayable;

    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;



    @Expose
    @SerializedName("total_discount")
    private String totalDiscount;

    @Expose
    @SerializedName("corporate_code")
    private String corporateCode;


    @Expose
    @SerializedName("exclude_copay_gst")
    private boolean excludeCopayGst;


    /**
     * Integer, so it is null when absent; only whole numbers parse, so a value like 8.5 makes Gson
     * reject the whole response, while 9 arrives as 9.
     */
    @Expose
    @SerializedName("gst_percentage")
    private Integer gstPercentage;


    @Expose
    @SerializedName("pick_type")
    private String pickType;

    @Expose
    @SerializedName("isManualAdjustPrice")
    private boolean isManualAdjustPrice;


    public Integer getConsultationId() {
        return consultationId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCancelBy() {
        return cancelBy;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public String getRoomId() {
        return roomId;
    }


    public CheckoutSetting getCheckoutSetting() {
        return checkoutSetting;
    }

    public boolean isManualAdjustPrice() {
        return isManualAdjustPrice;
    }

    public String getFinalSubtotal() {
        return finalSubtotal;
    }


    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public String getConsultationCost() {
        return consultationCost;
    }

    public String getMedicationCost() {
        return medicationCost;
    }

    public String getDeliveryChargeCost() {
        return deliveryChargeCost;
    }

    public String getSurchargeCost() {
        return surchargeCost;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotal() {
        return total;
    }

    public List<Medicine> getMedication() {
        return medication;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public String getOriginalConsultationPrice() {
        return originalConsultationPrice;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getAmountRefund() {
        return amountRefund;
    }

    public Integer getGstPercentage() {
        return gstPercentage;
    }

    public String getPickType() {
        return pickType;
    }

    public boolean isShowDetailInvoice() {
        return isShowDetailInvoice;
    }
}
