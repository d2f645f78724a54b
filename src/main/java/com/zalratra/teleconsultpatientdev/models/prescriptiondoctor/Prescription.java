/*
 * Models a prescription record received from the server and lets it move between Android
 * components as a Parcel. Gson fills every field from its JSON key. Most amounts stay as strings,
 * and the clinic, delivery, medicines, documents and fee settings are nested objects. The Parcel
 * path writes and reads only the strings, string lists and primitives, in one fixed order, so a
 * copy rebuilt through CREATOR has the nested objects null. The nullable Boolean and Integer
 * fields get an extra encoding so that a null survives the round trip.
 */
package com.zalratra.teleconsultpatientdev.models.prescriptiondoctor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.Delivery;
import com.zalratra.teleconsultpatientdev.models.excusechit.ExcuseChit;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.models.records.item.Mc;

import java.util.List;

public class Prescription implements Parcelable {
    @Expose
    @SerializedName("diagnosisMc")
    private Mc diagnosisMc;

    @Expose
    @SerializedName("excuseChit")
    private ExcuseChit excuseChit;

    /**
     * Declared with Object elements, so Gson fills each entry with its generic maps, lists,
     * strings, numbers or booleans rather than with a typed model.
     */
    @Expose
    @SerializedName("memo")
    private List<Object> memos;

    @Expose
    @SerializedName("delivery")
    private Delivery delivery;

    @Expose
    @SerializedName("medication")
    private List<Medicine> medication;

    @Expose
    @SerializedName("clinic")
    private Clinic clinic;

    /**
     * Filled from the JSON key "discount_cost"; getDiscountCode returns that string as sent.
     */
    @Expose
    @SerializedName("discount_cost")
    private String discountCode;

    @Expose
    @SerializedName("is_hide_price")
    private boolean isHidePrice;

    @Expose
    @SerializedName("allergies")
    private List<String> allergies;

    @Expose
    @SerializedName("hasMC")
    private boolean hasMc;

    @Expose
    @SerializedName("subjective")
    private String subjective;

    @Expose
    @SerializedName("objective")
    private String objective;

    @Expose
    @SerializedName("pregnant")
    private boolean pregnant;

    @Expose
    @SerializedName("doctorsNote")
    private String doctorsNote;

    @Expose
    @SerializedName("assessment")
    private List<String> assessment;

    @Expose
    @SerializedName("hasExcuseChit")
    private boolean hasExcuseChit;

    @Expose
    @SerializedName("hasMemo")
    private boolean hasMemo;

    @Expose
    @SerializedName("instruction")
    private String instruction;

    /**
     * Money amounts like this one arrive and stay as strings. Nothing here parses them, so callers
     * convert them, and a missing key leaves null.
     */
    @Expose
    @SerializedName("surcharge_cost")
    private String surchargeCost;

    @Expose
    @SerializedName("delivery_charge_cost")
    private String deliveryChargeCost;

    @Expose
    @SerializedName("consultation_cost")
    private String consultationCost;

    @Expose
    @SerializedName("medication_cost")
    private String medicationCost;

    @Expose
    @SerializedName("corporate_code")
    private String corporateCode;

    /**
     * A primitive int, so a missing "category_id" reads as 0 and cannot be told apart from a real
     * 0.
     */
    @Expose
    @SerializedName("category_id")
    private int categoryId;

    @Expose
    @SerializedName("sub_total")
    private String subTotal;

    @Expose
    @SerializedName("copay_cost")
    private String copayCost;

    @Expose
    @SerializedName("order_status")
    private String order_status;

    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("pick_type")
    private String pickType;

    @Expose
    @SerializedName("doctor_name")
    private String doctorName;

    @Expose
    @SerializedName("date_call")
    private String dateCall;

    @Expose
    @SerializedName("campaign_id")
    private String campaignId;

    @Expose
    @SerializedName("campaign_setting")
    private CampaignSetting campaignSetting;

    /**
     * A boxed Boolean, so an absent key stays null instead of becoming false; the Parcel code
     * keeps all three states.
     */
    @Expose
    @SerializedName("exclude_copay_gst")
    private Boolean excludeCopayGst;

    @Expose
    @SerializedName("checkout_setting")
    private CheckoutSetting checkoutSetting;

    @Expose
    @SerializedName("total_payable")
    private String totalPayable;

    @Expose
    @SerializedName("total_discount")
    private String totalDiscount;

    @Expose
    @SerializedName("final_subtotal")
    private String finalSubtotal;

    @Expose
    @SerializedName("isManualAdjustPrice")
    private boolean isManualAdjustPrice;

    @Expose
    @SerializedName("isAppointment")
    private boolean isAppointment;

    @Expose
    @SerializedName("appointment_id")
    private int appointmentId;

    @Expose
    @SerializedName("service_id")
    private int serviceId;

    /**
     * Unlike the string amounts, this is a double and is written to the Parcel with writeDouble.
     */
    @Expose
    @SerializedName("amountPaid")
    private double amountPaid;

    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;

    @Expose
    @SerializedName("isShowPaymentMode")
    private boolean isShowPaymentMode;

    @Expose
    @SerializedName("amount_refund")
    private String amountRefund;

    @Expose
    @SerializedName("is_show_detail_invoice")
    private boolean isShowDetailInvoice;

    /**
     * A boxed Integer, so an absent "gst_percentage" stays null rather than 0; the Parcel code
     * writes a presence byte before it.
     */
    @Expose
    @SerializedName("gst_percentage")
    private Integer gstPercentage;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Any
     * field added, removed or moved on one side must change the same way on the other, or every
     * later read picks up the wrong bytes. Fields that writeToParcel skips are left null here.
     */
    protected Prescription(Parcel in) {
        discountCode = in.readString();
        // Each primitive boolean travels as one byte: writeToParcel stores 1 or 0, and any nonzero
        // byte reads back as true.
        isHidePrice = in.readByte() != 0;
        // Pairs with writeStringList and rebuilds the list as a new ArrayList of strings.
        allergies = in.createStringArrayList();
        hasMc = in.readByte() != 0;
        subjective = in.readString();
        objective = in.readString();
        pregnant = in.readByte() != 0;
        doctorsNote = in.readString();
        assessment = in.createStringArrayList();
        hasExcuseChit = in.readByte() != 0;
        hasMemo = in.readByte() != 0;
        instruction = in.readString();
        surchargeCost = in.readString();
        deliveryChargeCost = in.readString();
        consultationCost = in.readString();
        medicationCost = in.readString();
        corporateCode = in.readString();
        categoryId = in.readInt();
        subTotal = in.readString();
        copayCost = in.readString();
        order_status = in.readString();
        total = in.readString();
        status = in.readString();
        pickType = in.readString();
        doctorName = in.readString();
        dateCall = in.readString();
        campaignId = in.readString();
        // This byte has three states, set by writeToParcel: 0 for null, 1 for true and 2 for
        // false.
        byte tmpExcludeCopayGst = in.readByte();
        // A 0 byte gives null; any other byte gives true only if it is 1. So a written false
        // arrives as 2, and 2 == 1 yields false.
        excludeCopayGst = tmpExcludeCopayGst == 0 ? null : tmpExcludeCopayGst == 1;
        totalPayable = in.readString();
        totalDiscount = in.readString();
        finalSubtotal = in.readString();
        isManualAdjustPrice = in.readByte() != 0;
        isAppointment = in.readByte() != 0;
        appointmentId = in.readInt();
        serviceId = in.readInt();
        // amountPaid is the only double in the stream, so readDouble here must line up with
        // writeDouble.
        amountPaid = in.readDouble();
        paymentMode = in.readString();
        isShowPaymentMode = in.readByte() != 0;
        amountRefund = in.readString();
        isShowDetailInvoice = in.readByte() != 0;
        // a leading flag byte marks whether a value follows
        gstPercentage = in.readByte() == 0 ? null : in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it passes the
     * Parcel straight to the protected constructor.
     */
    public static final Creator<Prescription> CREATOR = new Creator<Prescription>() {
        @Override
        public Prescription createFromParcel(Parcel in) {
            return new Prescription(in);
        }

        @Override
        public Prescription[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new Prescription[size];
        }
    };

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Returns the "is_hide_price" flag, which is false when the key is missing.
     */
    public boolean getHidePrice() {
        return isHidePrice;
    }

    public List<Medicine> getMedication() {
        return medication;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getSurchargeCost() {
        return surchargeCost;
    }

    public String getDeliveryChargeCost() {
        return deliveryChargeCost;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotal() {
        return total;
    }

    public List<String> getAllergies() {
        return allergies;
    }

    public boolean getPregnant() {
        return pregnant;
    }

    public List<String> getAssessment() {
        return assessment;
    }

    public String getPickType() {
        return pickType;
    }

    public Clinic getClinic() {
        return clinic;
    }

    public String getConsultationCost() {
        return consultationCost;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Mc getDiagnosisMc() {
        return diagnosisMc;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getCorporateCode() {
        return corporateCode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public CampaignSetting getCampaignSetting() {
        return campaignSetting;
    }

    public String getMedicationCost() {
        return medicationCost;
    }

    /**
     * Returns null when the JSON lacked "exclude_copay_gst", so unboxing the result into a boolean
     * without a check throws NullPointerException.
     */
    public Boolean getExcludeCopayGst() {
        return excludeCopayGst;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getFinalSubtotal() {
        return finalSubtotal;
    }

    public boolean isManualAdjustPrice() {
        return isManualAdjustPrice;
    }

    public CheckoutSetting getCheckoutSetting() {
        return checkoutSetting;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public int getAppointmentId() {
        return appointmentId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public double getAmountPaid() {
        return amountPaid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getAmountRefund() {
        return amountRefund;
    }

    public boolean isShowDetailInvoice() {
        return isShowDetailInvoice;
    }

    /**
     * Returns null when "gst_percentage" was absent, so assigning the result straight to an int
     * throws NullPointerException.
     */
    public Integer getGstPercentage() {
        return gstPercentage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discountCode);
        dest.writeByte((byte) (isHidePrice ? 1 : 0));
        // Writes a length and then each string; a null list comes back as null through
        // createStringArrayList.
        dest.writeStringList(allergies);
        dest.writeByte((byte) (hasMc ? 1 : 0));
        dest.writeString(subjective);
        dest.writeString(objective);
        dest.writeByte((byte) (pregnant ? 1 : 0));
        dest.writeString(doctorsNote);
        dest.writeStringList(assessment);
        dest.writeByte((byte) (hasExcuseChit ? 1 : 0));
        dest.writeByte((byte) (hasMemo ? 1 : 0));
        dest.writeString(instruction);
        dest.writeString(surchargeCost);
        dest.writeString(deliveryChargeCost);
        dest.writeString(consultationCost);
        dest.writeString(medicationCost);
        dest.writeString(corporateCode);
        dest.writeInt(categoryId);
        dest.writeString(subTotal);
        dest.writeString(copayCost);
        dest.writeString(order_status);
        dest.writeString(total);
        dest.writeString(status);
        dest.writeString(pickType);
        dest.writeString(doctorName);
        dest.writeString(dateCall);
        dest.writeString(campaignId);
        // Packs the nullable Boolean into one byte: null gives 0, true gives 1 and false gives 2.
        // This lets the reader restore null instead of turning it into false.
        dest.writeByte((byte) (excludeCopayGst == null ? 0 : excludeCopayGst ? 1 : 2));
        dest.writeString(totalPayable);
        dest.writeString(totalDiscount);
        dest.writeString(finalSubtotal);
        dest.writeByte((byte) (isManualAdjustPrice ? 1 : 0));
        dest.writeByte((byte) (isAppointment ? 1 : 0));
        dest.writeInt(appointmentId);
        dest.writeInt(serviceId);
        dest.writeDouble(amountPaid);
        dest.writeString(paymentMode);
        dest.writeByte((byte) (isShowPaymentMode ? 1 : 0));
        dest.writeString(amountRefund);
        dest.writeByte((byte) (isShowDetailInvoice ? 1 : 0));
        // Writes a presence byte first: a lone 0 for null, or 1 followed by the int. For a value
        // of 9 the stream gets 1 and then 9.
        if (gstPercentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gstPercentage);
        }
    }
}
