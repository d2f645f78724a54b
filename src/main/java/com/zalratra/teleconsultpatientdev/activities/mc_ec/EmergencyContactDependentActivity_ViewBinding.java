/*
 * Connects an EmergencyContactDependentActivity to its inflated layout with the same ids and click
 * wiring as the plain emergency contact screen. The constructor finds each view, fills the
 * activity's view fields and directs clicks on six views to onViewClicked, which switches on the
 * view id. unbind reverses all of this exactly once, nulling the activity's fields and removing
 * the listeners. The private View fields keep the clicked views reachable for unbind, including
 * back and chat support, which the activity does not store.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class EmergencyContactDependentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value tells a later unbind call that the binding is already
   * gone.
   */
  private EmergencyContactDependentActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the other five View fields serve
   * the same purpose.
   */
  private View btnAddEmergencyView;

  private View btnFinishView;

  private View dropDown1View;

  private View llCountryCodeView;

  private View btnBackView;

  private View btnChatSupportView;

  public EmergencyContactDependentActivity_ViewBinding(final EmergencyContactDependentActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this id or the view has another type, the lookup throws an exception
    // naming the quoted field, so layout mismatches are caught when the screen is bound.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", CustomEditTextFonts.class);
    target.edtUnitNumber = Utils.findRequiredViewAsType(source, R.id.edtUnitNumber, "field 'edtUnitNumber'", CustomEditTextFonts.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", CustomEditTextFonts.class);
    target.edtPersonalMobile = Utils.findRequiredViewAsType(source, R.id.edtPersonalMobile, "field 'edtPersonalMobile'", CustomEditTextFonts.class);
    target.rcvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rcvEmergencyContact, "field 'rcvEmergencyContact'", RecyclerView.class);
    // The description names both the field and the method because this one view fills
    // btnAddEmergency and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btnAddEmergency, "field 'btnAddEmergency' and method 'onViewClicked'");
    target.btnAddEmergency = Utils.castView(view, R.id.btnAddEmergency, "field 'btnAddEmergency'", LinearLayout.class);
    btnAddEmergencyView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables
    // clicking after an earlier one, so a quick double tap on finish does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", CustomTextviewFonts.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", CustomEditTextFonts.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    // Back and chat support are looked up only to attach listeners; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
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
  }

  @Override
  public void unbind() {
    EmergencyContactDependentActivity target = this.target;
    // A repeated call throws here, because the first call nulls target before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTab = null;
    target.edtAddress = null;
    target.edtUnitNumber = null;
    target.edtPostalCode = null;
    target.edtPersonalMobile = null;
    target.rcvEmergencyContact = null;
    target.btnAddEmergency = null;
    target.btnFinish = null;
    target.dropDown1 = null;
    target.llCountryCode = null;
    target.edtCountryCode = null;
    target.viewGroup = null;

    // Removing the listeners stops the views from keeping the unbound activity reachable through
    // the click callbacks.
    btnAddEmergencyView.setOnClickListener(null);
    btnAddEmergencyView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    dropDown1View.setOnClickListener(null);
    dropDown1View = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
  }
}
