/*
 * Wires a checkout screen's views to a CheckoutFlowFragment through ButterKnife's Unbinder
 * contract. The constructor looks up each required view under the given root, casts it and stores
 * it in a field of the fragment. It also attaches click handlers and text watchers that call the
 * fragment's methods. Views that carry a listener are also kept in this class's own fields.
 * unbind() later uses them to detach those listeners and clear every fragment field, so the
 * constructor must run first and unbind() only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.medicinecart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * One instance serves one bind of one fragment to one inflated view tree; after unbind() it cannot
 * be reused.
 */
public class CheckoutFlowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private CheckoutFlowFragment target;

  /**
   * Kept so unbind() can remove both the click listener and the text watcher from the
   * delivery-date view.
   */
  private View deliveryDateView;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher deliveryDateTextWatcher;

  /**
   * Only a text watcher is attached to this view, no click listener, so unbind() only removes the
   * watcher here.
   */
  private View preferredTimeView;

  private TextWatcher preferredTimeTextWatcher;

  /**
   * Holds the delivery-address view so its watcher can be detached in unbind().
   */
  private View addressView;

  private TextWatcher addressTextWatcher;

  /**
   * The clear, promo and confirm views are kept only to null out their click listeners on
   * unbind().
   */
  private View clearView;

  private View promoView;

  private View confirmView;

  /**
   * Any missing id or mismatched type makes the Utils lookup or cast throw, so binding fails at
   * once instead of leaving a null field. Listeners capture the final target parameter rather than
   * this.target. They keep calling the fragment until unbind() detaches them.
   */
  public CheckoutFlowFragment_ViewBinding(final CheckoutFlowFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what Utils puts into the exception message when the id is absent,
    // naming every field and method that depends on this view.
    view = Utils.findRequiredView(source, R.id.txt_delivery_date, "field 'txtDeliveryDate', method 'selectDeliveryDate', and method 'onDeliveryTextChange'");
    target.txtDeliveryDate = Utils.castView(view, R.id.txt_delivery_date, "field 'txtDeliveryDate'", TextView.class);
    // The view is stored in this class's field before any listener is attached, so unbind() can
    // reach it whatever happens later.
    deliveryDateView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs, so a
    // double tap calls selectDeliveryDate() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDeliveryDate();
      }
    });
    // Only onTextChanged forwards to the fragment; the before and after callbacks are deliberately
    // empty, so the fragment is told once per text change.
    deliveryDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable and throws with the named callback and
        // parameter position if the text is not an Editable.
        target.onDeliveryTextChange(Utils.castParam(p0, "onTextChanged", 0, "onDeliveryTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(deliveryDateTextWatcher);
    // The preferred-time spinner is bound as a field only; its selection handling is not wired
    // here.
    target.spinnerPreferredTime = Utils.findRequiredViewAsType(source, R.id.spiner_preferred_time, "field 'spinnerPreferredTime'", Spinner.class);
    // This view gets a text watcher but no click handler, unlike the delivery-date view.
    view = Utils.findRequiredView(source, R.id.txt_preferred_time, "field 'txtPreferredTime' and method 'onPreferredTextChange'");
    target.txtPreferredTime = Utils.castView(view, R.id.txt_preferred_time, "field 'txtPreferredTime'", TextView.class);
    preferredTimeView = view;
    // Same pattern as the delivery-date watcher: each edit calls onPreferredTextChange with the
    // current text cast to Editable.
    preferredTimeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPreferredTextChange(Utils.castParam(p0, "onTextChanged", 0, "onPreferredTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(preferredTimeTextWatcher);
    // The address view is cast to EditText for the fragment field, but the watcher below is added
    // through a TextView cast, which an EditText satisfies.
    view = Utils.findRequiredView(source, R.id.edt_delivery_address, "field 'edtDeliveryAddress' and method 'onAddressTextChange'");
    target.edtDeliveryAddress = Utils.castView(view, R.id.edt_delivery_address, "field 'edtDeliveryAddress'", EditText.class);
    addressView = view;
    addressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAddressTextChange(Utils.castParam(p0, "onTextChanged", 0, "onAddressTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(addressTextWatcher);
    // From here the views are bound as plain fields with no listeners, and findRequiredViewAsType
    // does the lookup and the cast in one call.
    target.rcvMedicine = Utils.findRequiredViewAsType(source, R.id.rcv_medicine, "field 'rcvMedicine'", RecyclerView.class);
    target.txtInstructionFromDoctor = Utils.findRequiredViewAsType(source, R.id.txt_instructions_from_doctor, "field 'txtInstructionFromDoctor'", TextView.class);
    target.txtPriceConsultation = Utils.findRequiredViewAsType(source, R.id.txt_consultation_value, "field 'txtPriceConsultation'", TextView.class);
    target.txtSurcharge = Utils.findRequiredViewAsType(source, R.id.txt_surcharge_value, "field 'txtSurcharge'", TextView.class);
    target.txtConsultationFeesSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_consultation_fees_subtotal_value, "field 'txtConsultationFeesSubtotal'", TextView.class);
    target.rcvPriceMedication = Utils.findRequiredViewAsType(source, R.id.rcv_price_medication, "field 'rcvPriceMedication'", RecyclerView.class);
    target.txtMedicationListSubtotalTitle = Utils.findRequiredViewAsType(source, R.id.txt_medication_list_subtotal_title, "field 'txtMedicationListSubtotalTitle'", TextView.class);
    target.txtMedicationListSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_medication_list_subtotal_value, "field 'txtMedicationListSubtotal'", TextView.class);
    target.txtDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge, "field 'txtDeliveryCharge'", TextView.class);
    target.txtAreaSurcharge = Utils.findRequiredViewAsType(source, R.id.txt_area_surcharge_value, "field 'txtAreaSurcharge'", TextView.class);
    target.txtAdHocDeliverySurcharge = Utils.findRequiredViewAsType(source, R.id.txt_ad_hoc_delivery_surcharge_value, "field 'txtAdHocDeliverySurcharge'", TextView.class);
    target.txtDeliveryChargesSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charges_subtotal_value, "field 'txtDeliveryChargesSubtotal'", TextView.class);
    target.txtTotalExclGst = Utils.findRequiredViewAsType(source, R.id.txt_total_excl_gst_value, "field 'txtTotalExclGst'", TextView.class);
    // The discount rows are cast to CustomTextviewFonts rather than TextView, so the layout must
    // declare that exact class or the cast throws.
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount_value, "field 'txtDiscount'", CustomTextviewFonts.class);
    target.txtDiscountTitle = Utils.findRequiredViewAsType(source, R.id.txt_discount_title, "field 'txtDiscountTitle'", CustomTextviewFonts.class);
    target.txtTotalAfterDiscountExclGstTitle = Utils.findRequiredViewAsType(source, R.id.txt_total_after_discount_excl_gst_title, "field 'txtTotalAfterDiscountExclGstTitle'", CustomTextviewFonts.class);
    target.txtTotalAfterDiscountExclGst = Utils.findRequiredViewAsType(source, R.id.txt_total_after_discount_excl_gst_value, "field 'txtTotalAfterDiscountExclGst'", CustomTextviewFonts.class);
    target.txtGstTitle = Utils.findRequiredViewAsType(source, R.id.txt_gst_title, "field 'txtGstTitle'", CustomTextviewFonts.class);
    target.txtGst = Utils.findRequiredViewAsType(source, R.id.txt_gst_value, "field 'txtGst'", TextView.class);
    target.txtTotalInclGst = Utils.findRequiredViewAsType(source, R.id.txt_total_incl_gst_value, "field 'txtTotalInclGst'", TextView.class);
    target.txtAmountPaidTitle = Utils.findRequiredViewAsType(source, R.id.txt_amount_paid_title, "field 'txtAmountPaidTitle'", TextView.class);
    target.txtAmountPaid = Utils.findRequiredViewAsType(source, R.id.txt_amount_paid_value, "field 'txtAmountPaid'", TextView.class);
    target.txtCorporateBenefitTitle = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit_title, "field 'txtCorporateBenefitTitle'", TextView.class);
    target.txtCorporateBenefit = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit_value, "field 'txtCorporateBenefit'", TextView.class);
    target.txtTitleTotalPayable = Utils.findRequiredViewAsType(source, R.id.txt_total_payable_title, "field 'txtTitleTotalPayable'", TextView.class);
    target.txtTotalPayable = Utils.findRequiredViewAsType(source, R.id.txt_total_payable_value, "field 'txtTotalPayable'", TextView.class);
    target.txtTitleAmountRefund = Utils.findRequiredViewAsType(source, R.id.txt_amount_refund_title, "field 'txtTitleAmountRefund'", CustomTextviewFonts.class);
    target.txtAmountRefund = Utils.findRequiredViewAsType(source, R.id.txt_amount_refund_value, "field 'txtAmountRefund'", CustomTextviewFonts.class);
    // The clear button's click calls onClearClicked(), debounced like the other click handlers.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClearClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", CustomTextviewFonts.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    // The promo button forwards to the fragment's generic onViewClicked(), which receives no
    // argument telling which view was pressed.
    view = Utils.findRequiredView(source, R.id.btn_promo, "field 'btnPromo' and method 'onViewClicked'");
    target.btnPromo = Utils.castView(view, R.id.btn_promo, "field 'btnPromo'", CustomTextviewFonts.class);
    promoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Confirm clicks reach clickConfirm() through the same debouncing listener.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'clickConfirm'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", CustomTextviewFonts.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // The clinic spinner, like the preferred-time spinner, is bound without any selection
    // listener.
    target.spinnerClinic = Utils.findRequiredViewAsType(source, R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
    target.txtClinicName = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name, "field 'txtClinicName'", CustomTextviewFonts.class);
    target.txtClinicAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtClinicAddress'", CustomTextviewFonts.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", CustomTextviewFonts.class);
    target.txtClinic = Utils.findRequiredViewAsType(source, R.id.txt_clinic, "field 'txtClinic'", CustomTextviewFonts.class);
    target.layoutSelectLocation = Utils.findRequiredViewAsType(source, R.id.layout_select_location, "field 'layoutSelectLocation'", ViewGroup.class);
    target.layoutWrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'layoutWrapper'", ViewGroup.class);
    target.txtDays = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txtDays'", TextView.class);
    target.txtFromMc = Utils.findRequiredViewAsType(source, R.id.txt_from_mc, "field 'txtFromMc'", TextView.class);
    target.txtToMc = Utils.findRequiredViewAsType(source, R.id.txt_to_mc, "field 'txtToMc'", TextView.class);
    target.txtUsedCode = Utils.findRequiredViewAsType(source, R.id.txt_used_code, "field 'txtUsedCode'", TextView.class);
    // Group references only toggle the visibility of the views they list; the fields let the
    // fragment show or hide those sets together.
    target.groupUsedCode = Utils.findRequiredViewAsType(source, R.id.group_used_code, "field 'groupUsedCode'", Group.class);
    target.groupMc = Utils.findRequiredViewAsType(source, R.id.group_mc, "field 'groupMc'", Group.class);
    target.txtTitleMedication = Utils.findRequiredViewAsType(source, R.id.txt_title_medication, "field 'txtTitleMedication'", TextView.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", TextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", TextView.class);
    target.cstPricing = Utils.findRequiredViewAsType(source, R.id.cstPricing, "field 'cstPricing'", ConstraintLayout.class);
    target.cstDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.cstDeliveryCharges, "field 'cstDeliveryCharges'", ConstraintLayout.class);
    target.cstMedication = Utils.findRequiredViewAsType(source, R.id.cst_medication, "field 'cstMedication'", ConstraintLayout.class);
    target.clPromoCode = Utils.findRequiredViewAsType(source, R.id.cl_promo_code, "field 'clPromoCode'", ConstraintLayout.class);
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", ConstraintLayout.class);
    target.layoutDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.layout_delivery_info, "field 'layoutDeliveryInfo'", ConstraintLayout.class);
    target.layoutDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.layout_delivery_address, "field 'layoutDeliveryAddress'", ConstraintLayout.class);
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txtTop, "field 'txtTop'", CustomTextviewFonts.class);
    // findRequiredView without a type returns a plain View, so these separator-style fields need
    // no cast.
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    // The field name view6 does not match its id v_line_medication; the error message still
    // reports the field as view6.
    target.view6 = Utils.findRequiredView(source, R.id.v_line_medication, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", CustomTextviewFonts.class);
    target.clDetailInvoice = Utils.findRequiredViewAsType(source, R.id.cl_detail_invoice, "field 'clDetailInvoice'", ConstraintLayout.class);
    target.scDetailInvoice = Utils.findRequiredViewAsType(source, R.id.sc_detail_invoice, "field 'scDetailInvoice'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    CheckoutFlowFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that even a failure partway through still blocks a second
    // unbind().
    this.target = null;

    // Every field assigned in the constructor is nulled, including those that only had listeners,
    // so the fragment cannot touch views from a destroyed layout.
    target.txtDeliveryDate = null;
    target.spinnerPreferredTime = null;
    target.txtPreferredTime = null;
    target.edtDeliveryAddress = null;
    target.rcvMedicine = null;
    target.txtInstructionFromDoctor = null;
    target.txtPriceConsultation = null;
    target.txtSurcharge = null;
    target.txtConsultationFeesSubtotal = null;
    target.rcvPriceMedication = null;
    target.txtMedicationListSubtotalTitle = null;
    target.txtMedicationListSubtotal = null;
    target.txtDeliveryCharge = null;
    target.txtAreaSurcharge = null;
    target.txtAdHocDeliverySurcharge = null;
    target.txtDeliveryChargesSubtotal = null;
    target.txtTotalExclGst = null;
    target.txtDiscount = null;
    target.txtDiscountTitle = null;
    target.txtTotalAfterDiscountExclGstTitle = null;
    target.txtTotalAfterDiscountExclGst = null;
    target.txtGstTitle = null;
    target.txtGst = null;
    target.txtTotalInclGst = null;
    target.txtAmountPaidTitle = null;
    target.txtAmountPaid = null;
    target.txtCorporateBenefitTitle = null;
    target.txtCorporateBenefit = null;
    target.txtTitleTotalPayable = null;
    target.txtTotalPayable = null;
    target.txtTitleAmountRefund = null;
    target.txtAmountRefund = null;
    target.btnClear = null;
    target.btnPromo = null;
    target.txtConfirm = null;
    target.spinnerClinic = null;
    target.txtClinicName = null;
    target.txtClinicAddress = null;
    target.txtPhoneNumber = null;
    target.txtClinic = null;
    target.layoutSelectLocation = null;
    target.layoutWrapper = null;
    target.txtDays = null;
    target.txtFromMc = null;
    target.txtToMc = null;
    target.txtUsedCode = null;
    target.groupUsedCode = null;
    target.groupMc = null;
    target.txtTitleMedication = null;
    target.edtPostalCode = null;
    target.edtNote = null;
    target.cstPricing = null;
    target.cstDeliveryCharges = null;
    target.cstMedication = null;
    target.clPromoCode = null;
    target.layoutTotal = null;
    target.layoutDeliveryInfo = null;
    target.layoutDeliveryAddress = null;
    target.txtTop = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.txtDescription = null;
    target.clDetailInvoice = null;
    target.scDetailInvoice = null;

    // Listeners are detached because each one holds the fragment; leaving them on the views would
    // keep calling into a fragment whose fields are now null.
    deliveryDateView.setOnClickListener(null);
    ((TextView) deliveryDateView).removeTextChangedListener(deliveryDateTextWatcher);
    deliveryDateTextWatcher = null;
    // The view reference is dropped only after both its click listener and its watcher are
    // removed, because both removals need the view.
    deliveryDateView = null;
    ((TextView) preferredTimeView).removeTextChangedListener(preferredTimeTextWatcher);
    preferredTimeTextWatcher = null;
    // Nothing else refers to the preferred-time view here, so clearing it ends this binding's hold
    // on it.
    preferredTimeView = null;
    ((TextView) addressView).removeTextChangedListener(addressTextWatcher);
    addressTextWatcher = null;
    addressView = null;
    // Each remaining button loses its click listener before its reference is cleared, mirroring
    // the order used in the constructor.
    clearView.setOnClickListener(null);
    clearView = null;
    promoView.setOnClickListener(null);
    promoView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
