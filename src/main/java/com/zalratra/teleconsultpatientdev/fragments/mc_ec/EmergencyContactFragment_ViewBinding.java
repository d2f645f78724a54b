/*
 * Finds the emergency contact form's inputs, list and buttons in the inflated view, assigns them
 * to the fragment's fields and sends every click to the fragment's single onViewClicked, which has
 * to tell the views apart by their ids. Clickable views are also held here, so unbind can detach
 * their listeners after clearing the fragment's fields. unbind may run only once; a second call
 * throws because target is already null.
 */
package com.zalratra.teleconsultpatientdev.fragments.mc_ec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Binds EmergencyContactFragment's fields and routes its buttons to onViewClicked; every lookup is
 * required, so a missing id or wrong view type throws during construction.
 */
public class EmergencyContactFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a later unbind call fail its check.
   */
  private EmergencyContactFragment target;

  /**
   * btnAddEmergency, btnChatSupport and btnBack exist only as click targets with no field in the
   * fragment, so these references are the only way unbind can reach them.
   */
  private View dropDown1View;
  private View btnFinishView;
  private View btnAddEmergencyView;
  private View btnChatSupportView;
  private View llCountryCodeView;
  private View btnBackView;

  public EmergencyContactFragment_ViewBinding(final EmergencyContactFragment target, View source) {
    this.target = target;

    View view;
    // The untyped lookup comes first so that the cast field, the stored reference and the listener
    // all use the same view.
    view = Utils.findRequiredView(source, R.id.dropDown1, "field 'dropDown1' and method 'onViewClicked'");
    target.dropDown1 = Utils.castView(view, R.id.dropDown1, "field 'dropDown1'", ImageView.class);
    dropDown1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_country_code, "field 'llCountryCode' and method 'onViewClicked'");
    target.llCountryCode = Utils.castView(view, R.id.ll_country_code, "field 'llCountryCode'", LinearLayout.class);
    llCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs and the list are bound by type only and get no listener, so unbind only has
    // to null them.
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", CustomEditTextFonts.class);
    target.edtPersonalMobile = Utils.findRequiredViewAsType(source, R.id.edtPersonalMobile, "field 'edtPersonalMobile'", CustomEditTextFonts.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", CustomEditTextFonts.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", CustomEditTextFonts.class);
    target.rcvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rcvEmergencyContact, "field 'rcvEmergencyContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", CustomTextviewFonts.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtUnitNumber = Utils.findRequiredViewAsType(source, R.id.edtUnitNumber, "field 'edtUnitNumber'", CustomEditTextFonts.class);
    // Every click route in this binding, including this one, ends in the same onViewClicked and
    // passes the clicked view.
    view = Utils.findRequiredView(source, R.id.btnAddEmergency, "method 'onViewClicked'");
    btnAddEmergencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button's id here is btnBack, not btn_back, so the layout must use this id or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are cleared, after this.target
    // is already null.
    EmergencyContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDown1 = null;
    target.llCountryCode = null;
    target.edtCountryCode = null;
    target.edtPersonalMobile = null;
    target.edtPostalCode = null;
    target.edtAddress = null;
    target.rcvEmergencyContact = null;
    target.btnFinish = null;
    target.edtUnitNumber = null;

    // Listeners are removed because each captured the fragment and would otherwise keep it
    // reachable from these views.
    dropDown1View.setOnClickListener(null);
    dropDown1View = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnAddEmergencyView.setOnClickListener(null);
    btnAddEmergencyView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
