/*
 * Binds the views of the purchased-order detail fragment from its root view onto the fragment's
 * fields and sends clicks on the confirm text to the fragment's no-argument onViewClicked.
 * unbind() nulls every bound field and detaches that one listener. The constructor must run before
 * the fragment reads any bound field, and unbind may run only once. The private view field keeps
 * the confirm view so its listener can be removed after the fragment's field is cleared.
 */
package com.zalratra.teleconsultpatientdev.fragments.purchasedlist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DetailPurchasedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a null value marks the bindings as already cleared.
   */
  private DetailPurchasedFragment target;

  /**
   * Holds the txt_confirm view, the only view here with a listener, so unbind can detach it after
   * target.txtConfirm is nulled.
   */
  private View view7f0a09ab;

  /**
   * Every lookup is required, so source must contain every id listed here with a matching view
   * type, or binding throws an exception that names the field. Both guidelines and all the label
   * texts are bound even though they are only laid out, so removing one from the layout also
   * breaks binding.
   */
  public DetailPurchasedFragment_ViewBinding(final DetailPurchasedFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMedicine = Utils.findRequiredViewAsType(source, R.id.rcvMedicine, "field 'rcvMedicine'", RecyclerView.class);
    target.guideline7 = Utils.findRequiredViewAsType(source, R.id.guideline7, "field 'guideline7'", Guideline.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txtTitle2, "field 'txtTitle2'", CustomTextviewFonts.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txtTitle3, "field 'txtTitle3'", CustomTextviewFonts.class);
    target.txtTitle4 = Utils.findRequiredViewAsType(source, R.id.txtTitle4, "field 'txtTitle4'", CustomTextviewFonts.class);
    target.txtPriceMedication = Utils.findRequiredViewAsType(source, R.id.txtPriceMedication, "field 'txtPriceMedication'", CustomTextviewFonts.class);
    target.txtTitle5 = Utils.findRequiredViewAsType(source, R.id.txtTitle5, "field 'txtTitle5'", CustomTextviewFonts.class);
    target.txtDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.txtDeliveryCharge, "field 'txtDeliveryCharge'", CustomTextviewFonts.class);
    target.txtTitle6 = Utils.findRequiredViewAsType(source, R.id.txtTitle6, "field 'txtTitle6'", CustomTextviewFonts.class);
    target.txtSubtotal = Utils.findRequiredViewAsType(source, R.id.txtSubtotal, "field 'txtSubtotal'", CustomTextviewFonts.class);
    target.txtTitle7 = Utils.findRequiredViewAsType(source, R.id.txtTitle7, "field 'txtTitle7'", CustomTextviewFonts.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", CustomTextviewFonts.class);
    target.txtTitle8 = Utils.findRequiredViewAsType(source, R.id.txtTitle8, "field 'txtTitle8'", CustomTextviewFonts.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", CustomTextviewFonts.class);
    target.guideline8 = Utils.findRequiredViewAsType(source, R.id.guideline8, "field 'guideline8'", Guideline.class);
    target.textView131 = Utils.findRequiredViewAsType(source, R.id.textView131, "field 'textView131'", CustomTextviewFonts.class);
    target.txtDeliveryDate = Utils.findRequiredViewAsType(source, R.id.txt_delivery_date, "field 'txtDeliveryDate'", CustomTextviewFonts.class);
    target.txtPreferredTime = Utils.findRequiredViewAsType(source, R.id.txt_preferred_time, "field 'txtPreferredTime'", TextView.class);
    target.textView143 = Utils.findRequiredViewAsType(source, R.id.textView143, "field 'textView143'", CustomTextviewFonts.class);
    target.edtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address, "field 'edtDeliveryAddress'", TextView.class);
    target.cslHome = Utils.findRequiredViewAsType(source, R.id.cslHome, "field 'cslHome'", ConstraintLayout.class);
    // The confirm text is looked up once and used both as a field and as the click source, so the
    // cast and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", CustomTextviewFonts.class);
    view7f0a09ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is ignored, because the no-argument onViewClicked is only wired to this
        // one view.
        target.onViewClicked();
      }
    });
    target.layoutWrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'layoutWrapper'", ConstraintLayout.class);
    target.textView100 = Utils.findRequiredViewAsType(source, R.id.textView100, "field 'textView100'", CustomTextviewFonts.class);
    target.txtClinicName = Utils.findRequiredViewAsType(source, R.id.txtClinicName, "field 'txtClinicName'", CustomTextviewFonts.class);
    target.textView101 = Utils.findRequiredViewAsType(source, R.id.textView101, "field 'textView101'", CustomTextviewFonts.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", CustomTextviewFonts.class);
    target.textView102 = Utils.findRequiredViewAsType(source, R.id.textView102, "field 'textView102'", CustomTextviewFonts.class);
    target.txtContact = Utils.findRequiredViewAsType(source, R.id.txtContact, "field 'txtContact'", CustomTextviewFonts.class);
    target.textView103 = Utils.findRequiredViewAsType(source, R.id.textView103, "field 'textView103'", CustomTextviewFonts.class);
    target.txtConsulting = Utils.findRequiredViewAsType(source, R.id.txtConsulting, "field 'txtConsulting'", CustomTextviewFonts.class);
    target.cslSeft = Utils.findRequiredViewAsType(source, R.id.cslSeft, "field 'cslSeft'", ConstraintLayout.class);
    // The field is a plain View, so findRequiredView is used without a type check. Any view with
    // this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtTitle9 = Utils.findRequiredViewAsType(source, R.id.txtTitle9, "field 'txtTitle9'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // The same once-only guard as the constructor's counterpart: a second unbind finds target null
    // and throws.
    DetailPurchasedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All the fields bound in the constructor are cleared, so the fragment holds no view
    // references after unbind. Reading any of them later gives null.
    target.rcvMedicine = null;
    target.guideline7 = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
    target.txtTitle4 = null;
    target.txtPriceMedication = null;
    target.txtTitle5 = null;
    target.txtDeliveryCharge = null;
    target.txtTitle6 = null;
    target.txtSubtotal = null;
    target.txtTitle7 = null;
    target.txtDiscount = null;
    target.txtTitle8 = null;
    target.txtTotal = null;
    target.guideline8 = null;
    target.textView131 = null;
    target.txtDeliveryDate = null;
    target.txtPreferredTime = null;
    target.textView143 = null;
    target.edtDeliveryAddress = null;
    target.cslHome = null;
    target.txtConfirm = null;
    target.layoutWrapper = null;
    target.textView100 = null;
    target.txtClinicName = null;
    target.textView101 = null;
    target.txtAddress = null;
    target.textView102 = null;
    target.txtContact = null;
    target.textView103 = null;
    target.txtConsulting = null;
    target.cslSeft = null;
    target.view = null;
    target.txtTitle9 = null;
    target.txtCode = null;

    // Detaching the listener removes the debouncing listener's reference to the fragment. Only
    // then is the stored view released.
    view7f0a09ab.setOnClickListener(null);
    view7f0a09ab = null;
  }
}
