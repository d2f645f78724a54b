/*
 * Binds the home-delivery cart fragment's layout views into that fragment's fields and wires its
 * click and text-change callbacks, then undoes all of it in unbind. The constructor looks up each
 * view by id under the source view, casts it to the field's type, and attaches debounced click
 * listeners for delivery date, apply and confirm, plus text watchers for delivery date, preferred
 * time and address. The private view and watcher fields exist only so unbind can detach exactly
 * those listeners later. The constructor must run first, and unbind may run once; a second call
 * throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.medicinecart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Follows the ButterKnife Unbinder contract: the constructor does all binding at once, and unbind
 * releases every reference it created.
 */
public class HomeDeliveryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and treats null as "already
   * cleared".
   */
  private HomeDeliveryFragment target;

  /**
   * Kept separately because unbind nulls the fragment's own fields before it detaches listeners,
   * so the listener removal must use this copy of the same view.
   */
  private View txtDeliveryDateView;

  /**
   * The exact watcher instance is stored because removeTextChangedListener only removes the same
   * object that was added.
   */
  private TextWatcher txtDeliveryDateWatcher;

  private View txtPreferredTimeView;

  private TextWatcher txtPreferredTimeWatcher;

  private View edtDeliveryAddressView;

  private TextWatcher edtDeliveryAddressWatcher;

  private View btnApplyView;

  private View txtConfirmView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source, and each
   * cast throws if the view has a different type, so a layout mismatch fails here, not later in
   * the fragment.
   */
  public HomeDeliveryFragment_ViewBinding(final HomeDeliveryFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, naming the field and both methods that
    // depend on this id.
    view = Utils.findRequiredView(source, R.id.txt_delivery_date, "field 'txtDeliveryDate', method 'selectDeliveryDate', and method 'onDeliveryTextChange'");
    target.txtDeliveryDate = Utils.castView(view, R.id.txt_delivery_date, "field 'txtDeliveryDate'", TextView.class);
    txtDeliveryDateView = view;
    // The date view gets both a click listener and a text watcher, so tapping calls
    // selectDeliveryDate and any later text change calls onDeliveryTextChange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDeliveryDate();
      }
    });
    // Only onTextChanged forwards to the fragment; the before and after callbacks stay empty, so
    // the fragment sees each edit as it happens, without an afterTextChanged step.
    txtDeliveryDateWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable; if the cast fails it throws, naming the
        // listener method and the fragment method that expected the argument.
        target.onDeliveryTextChange(Utils.castParam(p0, "onTextChanged", 0, "onDeliveryTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtDeliveryDateWatcher);
    // The spinner is found and cast in one step and gets no listener here, so any selection
    // handling must be set up by the fragment itself.
    target.spinnerPreferredTime = Utils.findRequiredViewAsType(source, R.id.spiner_preferred_time, "field 'spinnerPreferredTime'", Spinner.class);
    // This view gets only a text watcher and no click listener, which is why unbind only removes a
    // watcher for it.
    view = Utils.findRequiredView(source, R.id.txt_preferred_time, "field 'txtPreferredTime' and method 'onPreferredTextChange'");
    target.txtPreferredTime = Utils.castView(view, R.id.txt_preferred_time, "field 'txtPreferredTime'", TextView.class);
    txtPreferredTimeView = view;
    txtPreferredTimeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(txtPreferredTimeWatcher);
    // Text typed into the address field reaches onAddressTextChange on every change, including
    // changes made by code that sets the text.
    view = Utils.findRequiredView(source, R.id.edt_delivery_address, "field 'edtDeliveryAddress' and method 'onAddressTextChange'");
    target.edtDeliveryAddress = Utils.castView(view, R.id.edt_delivery_address, "field 'edtDeliveryAddress'", EditText.class);
    edtDeliveryAddressView = view;
    edtDeliveryAddressWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtDeliveryAddressWatcher);
    // From here on most views are bound as plain fields without listeners; the fragment reads and
    // updates them directly.
    target.rcvMedicine = Utils.findRequiredViewAsType(source, R.id.rcv_medicine, "field 'rcvMedicine'", RecyclerView.class);
    target.txtInstructionFromDoctor = Utils.findRequiredViewAsType(source, R.id.txt_instructions_from_doctor, "field 'txtInstructionFromDoctor'", TextView.class);
    target.txtPriceConsultation = Utils.findRequiredViewAsType(source, R.id.txt_consultation_value, "field 'txtPriceConsultation'", TextView.class);
    target.txtSurcharge = Utils.findRequiredViewAsType(source, R.id.txt_surcharge_value, "field 'txtSurcharge'", TextView.class);
    target.txtPriceMedication = Utils.findRequiredViewAsType(source, R.id.txt_price_medication, "field 'txtPriceMedication'", TextView.class);
    target.txtDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge, "field 'txtDeliveryCharge'", TextView.class);
    target.rcvPriceMedication = Utils.findRequiredViewAsType(source, R.id.rcv_price_medication, "field 'rcvPriceMedication'", RecyclerView.class);
    target.txtPriceSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'txtPriceSubtotal'", TextView.class);
    target.txtPriceTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtPriceTotal'", TextView.class);
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edtPromoCode, "field 'edtPromoCode'", EditText.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", CustomTextviewFonts.class);
    target.txtTitleDiscount = Utils.findRequiredViewAsType(source, R.id.txtTitleDiscount, "field 'txtTitleDiscount'", CustomTextviewFonts.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvtTotal, "field 'tvTotalTitle'", CustomTextviewFonts.class);
    target.layoutDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.layout_delivery_info, "field 'layoutDeliveryInfo'", ConstraintLayout.class);
    target.layoutDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.layout_delivery_address, "field 'layoutDeliveryAddress'", ConstraintLayout.class);
    // The apply view is a CustomTextviewFonts that acts as a button; its clicks go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", CustomTextviewFonts.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Confirm clicks are debounced like the others, so rapid repeat taps do not each reach
    // clickConfirm.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'clickConfirm'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", CustomTextviewFonts.class);
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // Every remaining lookup is required, so each of these ids must be present in the inflated
    // layout or construction throws.
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", ConstraintLayout.class);
    target.spinnerClinic = Utils.findRequiredViewAsType(source, R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
    target.txtClinicName = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name, "field 'txtClinicName'", CustomTextviewFonts.class);
    target.txtClinicAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtClinicAddress'", CustomTextviewFonts.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", CustomTextviewFonts.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", CustomTextviewFonts.class);
    target.txtClinic = Utils.findRequiredViewAsType(source, R.id.txt_clinic, "field 'txtClinic'", CustomTextviewFonts.class);
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txtTop, "field 'txtTop'", CustomTextviewFonts.class);
    target.layoutSelectLocation = Utils.findRequiredViewAsType(source, R.id.layout_select_location, "field 'layoutSelectLocation'", ViewGroup.class);
    target.layoutWrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'layoutWrapper'", ViewGroup.class);
    target.txtDays = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txtDays'", TextView.class);
    target.txtFromMc = Utils.findRequiredViewAsType(source, R.id.txt_from_mc, "field 'txtFromMc'", TextView.class);
    target.txtToMc = Utils.findRequiredViewAsType(source, R.id.txt_to_mc, "field 'txtToMc'", TextView.class);
    target.txtUsedCode = Utils.findRequiredViewAsType(source, R.id.txt_used_code, "field 'txtUsedCode'", TextView.class);
    target.groupEnterCode = Utils.findRequiredViewAsType(source, R.id.group_enter_code, "field 'groupEnterCode'", Group.class);
    target.groupUsedCode = Utils.findRequiredViewAsType(source, R.id.group_used_code, "field 'groupUsedCode'", Group.class);
    target.groupMc = Utils.findRequiredViewAsType(source, R.id.group_mc, "field 'groupMc'", Group.class);
    target.txtTitleMedication = Utils.findRequiredViewAsType(source, R.id.txt_title_medication, "field 'txtTitleMedication'", TextView.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", TextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", TextView.class);
    target.layoutPromoCode = Utils.findRequiredViewAsType(source, R.id.cl_promo_code, "field 'layoutPromoCode'", ViewGroup.class);
    target.layoutBenefits = Utils.findRequiredViewAsType(source, R.id.layout_benefits, "field 'layoutBenefits'", ViewGroup.class);
  }

  /**
   * Must run on the same instance the constructor built, since it detaches listeners through the
   * private view fields.
   */
  @Override
  public void unbind() {
    HomeDeliveryFragment target = this.target;
    // Reading target into a local first allows both the double-unbind check and the field clearing
    // to use it after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call fails fast, before any field is touched again.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view hierarchy, so views
    // are not held after unbind.
    target.txtDeliveryDate = null;
    target.spinnerPreferredTime = null;
    target.txtPreferredTime = null;
    target.edtDeliveryAddress = null;
    target.rcvMedicine = null;
    target.txtInstructionFromDoctor = null;
    target.txtPriceConsultation = null;
    target.txtSurcharge = null;
    target.txtPriceMedication = null;
    target.txtDeliveryCharge = null;
    target.rcvPriceMedication = null;
    target.txtPriceSubtotal = null;
    target.txtPriceTotal = null;
    target.edtPromoCode = null;
    target.txtDiscount = null;
    target.txtTitleDiscount = null;
    target.tvTotalTitle = null;
    target.layoutDeliveryInfo = null;
    target.layoutDeliveryAddress = null;
    target.btnApply = null;
    target.txtConfirm = null;
    target.layoutTotal = null;
    target.spinnerClinic = null;
    target.txtClinicName = null;
    target.txtClinicAddress = null;
    target.txtPhoneNumber = null;
    target.txtDescription = null;
    target.txtClinic = null;
    target.txtTop = null;
    target.layoutSelectLocation = null;
    target.layoutWrapper = null;
    target.txtDays = null;
    target.txtFromMc = null;
    target.txtToMc = null;
    target.txtUsedCode = null;
    target.groupEnterCode = null;
    target.groupUsedCode = null;
    target.groupMc = null;
    target.txtTitleMedication = null;
    target.edtPostalCode = null;
    target.edtNote = null;
    target.layoutPromoCode = null;
    target.layoutBenefits = null;

    // Listeners are removed through the stored views, not the fragment fields, because those
    // fields were nulled just above.
    txtDeliveryDateView.setOnClickListener(null);
    ((TextView) txtDeliveryDateView).removeTextChangedListener(txtDeliveryDateWatcher);
    // Dropping the watcher and view references lets the anonymous listeners, which capture target,
    // be released with them.
    txtDeliveryDateWatcher = null;
    txtDeliveryDateView = null;
    ((TextView) txtPreferredTimeView).removeTextChangedListener(txtPreferredTimeWatcher);
    // Only the watcher is removed for the preferred-time view, matching the constructor, which
    // attached no click listener to it.
    txtPreferredTimeWatcher = null;
    txtPreferredTimeView = null;
    ((TextView) edtDeliveryAddressView).removeTextChangedListener(edtDeliveryAddressWatcher);
    edtDeliveryAddressWatcher = null;
    edtDeliveryAddressView = null;
    // The apply and confirm views only had click listeners, so clearing those and the stored views
    // completes the release.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
