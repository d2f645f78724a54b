/*
 * Binds ConsultationRecordsDetailsActivity's record-detail screen to its views and wires the back
 * button to back(). Each view is found in source by id, cast to the field's type and stored on the
 * activity; unbind reverses this. The views cover clinic and doctor details, medicine and memo
 * lists, clinical notes, a price breakdown ending in the total payable, and the home-delivery and
 * self-collection sections. Bind once after the layout exists; unbind at most once, since a second
 * call throws.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ConsultationRecordsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private ConsultationRecordsDetailsActivity target;

    /**
     * The back button, kept only so unbind can remove its listener; the activity has no field for
     * it.
     */
    private View view7f0a011d;

    /**
     * Every lookup is required: if source lacks an id or the view is not of the requested class,
     * ButterKnife throws and binding stops, so this list and the layout must change together.
     */
    public ConsultationRecordsDetailsActivity_ViewBinding(final ConsultationRecordsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Fields are paired with ids by these calls, not by name. txtClinicAddress, txtPhoneNumber
        // and txtDoctorName read txt_clinic_name2, txt_clinic_name3 and txt_clinic_name4, so
        // renaming an id or a field means editing its line here and in unbind.
        target.txtClinicName = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name, "field 'txtClinicName'", TextView.class);
        target.txtClinicAddress = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name2, "field 'txtClinicAddress'", TextView.class);
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name3, "field 'txtPhoneNumber'", TextView.class);
        target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name4, "field 'txtDoctorName'", TextView.class);
        // txtMedicationIndicator here, and txtDocuments further down, are bound to the generic ids
        // textView100 and textView222.
        target.txtMedicationIndicator = Utils.findRequiredViewAsType(source, R.id.textView100, "field 'txtMedicationIndicator'", TextView.class);
        // The RecyclerViews are only found and stored here; no adapter or layout manager is set on
        // them.
        target.rcvMedicine = Utils.findRequiredViewAsType(source, R.id.rcv_medicine, "field 'rcvMedicine'", RecyclerView.class);
        target.rcvMemo = Utils.findRequiredViewAsType(source, R.id.rcv_memo, "field 'rcvMemo'", RecyclerView.class);
        target.txtInstructionFromDoctor = Utils.findRequiredViewAsType(source, R.id.txt_instructions, "field 'txtInstructionFromDoctor'", TextView.class);
        target.txtAllergies = Utils.findRequiredViewAsType(source, R.id.txt_allergies, "field 'txtAllergies'", TextView.class);
        target.txtIsPregnant = Utils.findRequiredViewAsType(source, R.id.txt_is_pregnant, "field 'txtIsPregnant'", TextView.class);
        target.txtAssessment = Utils.findRequiredViewAsType(source, R.id.txt_assessment, "field 'txtAssessment'", TextView.class);
        // The price breakdown starts here: consultation fee, surcharge and subtotal, then the
        // medication price list and its subtotal, then the delivery charges.
        target.txtPriceConsultation = Utils.findRequiredViewAsType(source, R.id.txt_consultation_value, "field 'txtPriceConsultation'", TextView.class);
        target.txtSurcharge = Utils.findRequiredViewAsType(source, R.id.txt_surcharge_value, "field 'txtSurcharge'", TextView.class);
        target.txtConsultationFeesSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_consultation_fees_subtotal_value, "field 'txtConsultationFeesSubtotal'", TextView.class);
        target.rcvPriceMedication = Utils.findRequiredViewAsType(source, R.id.rcv_price_medication, "field 'rcvPriceMedication'", RecyclerView.class);
        target.txtMedicationListSubtotalTitle = Utils.findRequiredViewAsType(source, R.id.txt_medication_list_subtotal_title, "field 'txtMedicationListSubtotalTitle'", TextView.class);
        target.txtMedicationListSubtotalValue = Utils.findRequiredViewAsType(source, R.id.txt_medication_list_subtotal_value, "field 'txtMedicationListSubtotalValue'", TextView.class);
        // cstDeliveryCharges is cast to ConstraintLayout, so the view at that id must be that
        // class.
        target.cstDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.cstDeliveryCharges, "field 'cstDeliveryCharges'", ConstraintLayout.class);
        target.txtDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge, "field 'txtDeliveryCharge'", TextView.class);
        target.txtAreaSurcharge = Utils.findRequiredViewAsType(source, R.id.txt_area_surcharge_value, "field 'txtAreaSurcharge'", TextView.class);
        target.txtAdHocDeliverySurcharge = Utils.findRequiredViewAsType(source, R.id.txt_ad_hoc_delivery_surcharge_value, "field 'txtAdHocDeliverySurcharge'", TextView.class);
        target.txtDeliveryChargesSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charges_subtotal_value, "field 'txtDeliveryChargesSubtotal'", TextView.class);
        // view7, view9 and view15 are fetched as plain View with no cast, so any widget at those
        // ids satisfies the binding.
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        target.txtTotalExclGst = Utils.findRequiredViewAsType(source, R.id.txt_total_excl_gst_value, "field 'txtTotalExclGst'", TextView.class);
        // These four discount views must be CustomTextviewFonts rather than TextView; any other
        // class at these ids makes the cast throw.
        target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount_value, "field 'txtDiscount'", CustomTextviewFonts.class);
        target.txtDiscountTitle = Utils.findRequiredViewAsType(source, R.id.txt_discount_title, "field 'txtDiscountTitle'", CustomTextviewFonts.class);
        target.txtTotalAfterDiscountExclGstTitle = Utils.findRequiredViewAsType(source, R.id.txt_total_after_discount_excl_gst_title, "field 'txtTotalAfterDiscountExclGstTitle'", CustomTextviewFonts.class);
        target.txtTotalAfterDiscountExclGst = Utils.findRequiredViewAsType(source, R.id.txt_total_after_discount_excl_gst_value, "field 'txtTotalAfterDiscountExclGst'", CustomTextviewFonts.class);
        // The GST, booking amount, amount paid, refund, payment mode and corporate benefit rows
        // each bind their title and value as separate fields.
        target.txtGstTitle = Utils.findRequiredViewAsType(source, R.id.txt_gst_title, "field 'txtGstTitle'", TextView.class);
        target.txtGst = Utils.findRequiredViewAsType(source, R.id.txt_gst_value, "field 'txtGst'", TextView.class);
        target.txtTotalInclGst = Utils.findRequiredViewAsType(source, R.id.txt_total_incl_gst_value, "field 'txtTotalInclGst'", TextView.class);
        target.txtBookingAmountPaidTitle = Utils.findRequiredViewAsType(source, R.id.txt_booking_amount_paid_title, "field 'txtBookingAmountPaidTitle'", TextView.class);
        target.txtBookingAmountPaidValue = Utils.findRequiredViewAsType(source, R.id.txt_booking_amount_paid_value, "field 'txtBookingAmountPaidValue'", TextView.class);
        target.txtAmountPaidTitle = Utils.findRequiredViewAsType(source, R.id.txt_amount_paid_title, "field 'txtAmountPaidTitle'", TextView.class);
        target.txtAmountPaid = Utils.findRequiredViewAsType(source, R.id.txt_amount_paid_value, "field 'txtAmountPaid'", TextView.class);
        target.txtRefundPaidTitle = Utils.findRequiredViewAsType(source, R.id.txt_amount_refund_title, "field 'txtRefundPaidTitle'", TextView.class);
        target.txtRefundPaid = Utils.findRequiredViewAsType(source, R.id.txt_amount_refund_value, "field 'txtRefundPaid'", TextView.class);
        target.txtPaymentModeTitle = Utils.findRequiredViewAsType(source, R.id.txt_payment_mode_title, "field 'txtPaymentModeTitle'", TextView.class);
        target.txtPaymentModeValue = Utils.findRequiredViewAsType(source, R.id.txt_payment_mode_value, "field 'txtPaymentModeValue'", TextView.class);
        target.txtCorporateBenefitTitle = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit_title, "field 'txtCorporateBenefitTitle'", TextView.class);
        target.txtCorporateBenefit = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit_value, "field 'txtCorporateBenefit'", TextView.class);
        target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
        target.view15 = Utils.findRequiredView(source, R.id.view15, "field 'view15'");
        // The total payable title and value are bound after the view9 and view15 views.
        target.txtTitleTotalPayable = Utils.findRequiredViewAsType(source, R.id.txt_total_payable_title, "field 'txtTitleTotalPayable'", TextView.class);
        target.txtTotalPayable = Utils.findRequiredViewAsType(source, R.id.txt_total_payable_value, "field 'txtTotalPayable'", TextView.class);
        // ctHomeDelivery and ctSelfColletion are both cast to ConstraintLayout; the delivery date,
        // time, address and txtType fields sit between them in this list.
        target.ctHomeDelivery = Utils.findRequiredViewAsType(source, R.id.ct_home_delivery, "field 'ctHomeDelivery'", ConstraintLayout.class);
        target.txtDeliveryDate = Utils.findRequiredViewAsType(source, R.id.txt_delivery_date, "field 'txtDeliveryDate'", TextView.class);
        target.txtPreferredTime = Utils.findRequiredViewAsType(source, R.id.txt_preferred_time, "field 'txtPreferredTime'", TextView.class);
        target.txtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.txt_delivery_address, "field 'txtDeliveryAddress'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
        target.ctSelfColletion = Utils.findRequiredViewAsType(source, R.id.ct_self_collection, "field 'ctSelfColletion'", ConstraintLayout.class);
        target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'txtLoading'", TextView.class);
        target.txtDocuments = Utils.findRequiredViewAsType(source, R.id.textView222, "field 'txtDocuments'", TextView.class);
        // btn_back is looked up with no field. Its listener calls back() with no argument, and
        // debouncing ignores a repeat tap until the first is handled.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view7f0a011d = view;
        // The anonymous listener captures target, so the button refers to the activity until
        // unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationRecordsDetailsActivity target = this.target;
        // Reading target and then nulling this.target makes a second unbind fail here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here in the same order, so the activity
        // keeps no view references after unbind; a field added above needs a matching line here.
        target.txtClinicName = null;
        target.txtClinicAddress = null;
        target.txtPhoneNumber = null;
        target.txtDoctorName = null;
        target.txtMedicationIndicator = null;
        target.rcvMedicine = null;
        target.rcvMemo = null;
        target.txtInstructionFromDoctor = null;
        target.txtAllergies = null;
        target.txtIsPregnant = null;
        target.txtAssessment = null;
        target.txtPriceConsultation = null;
        target.txtSurcharge = null;
        target.txtConsultationFeesSubtotal = null;
        target.rcvPriceMedication = null;
        target.txtMedicationListSubtotalTitle = null;
        target.txtMedicationListSubtotalValue = null;
        target.cstDeliveryCharges = null;
        target.txtDeliveryCharge = null;
        target.txtAreaSurcharge = null;
        target.txtAdHocDeliverySurcharge = null;
        target.txtDeliveryChargesSubtotal = null;
        target.view7 = null;
        target.txtTotalExclGst = null;
        target.txtDiscount = null;
        target.txtDiscountTitle = null;
        target.txtTotalAfterDiscountExclGstTitle = null;
        target.txtTotalAfterDiscountExclGst = null;
        target.txtGstTitle = null;
        target.txtGst = null;
        target.txtTotalInclGst = null;
        target.txtBookingAmountPaidTitle = null;
        target.txtBookingAmountPaidValue = null;
        target.txtAmountPaidTitle = null;
        target.txtAmountPaid = null;
        target.txtRefundPaidTitle = null;
        target.txtRefundPaid = null;
        target.txtPaymentModeTitle = null;
        target.txtPaymentModeValue = null;
        target.txtCorporateBenefitTitle = null;
        target.txtCorporateBenefit = null;
        target.view9 = null;
        target.view15 = null;
        target.txtTitleTotalPayable = null;
        target.txtTotalPayable = null;
        target.ctHomeDelivery = null;
        target.txtDeliveryDate = null;
        target.txtPreferredTime = null;
        target.txtDeliveryAddress = null;
        target.txtType = null;
        target.ctSelfColletion = null;
        target.txtLoading = null;
        target.txtDocuments = null;

        // Detaching the listener drops the activity reference the button holds before the view
        // reference itself is cleared.
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
    }
}
