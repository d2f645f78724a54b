/*
 * Connects an EmergencyContactActivity to its inflated layout. The constructor looks up each view
 * by id, stores the typed views in the activity's fields and sends clicks on six views to the
 * activity's onViewClicked. unbind undoes this by nulling those fields and detaching the
 * listeners, and it can run only once for each binding. The private View fields exist only so
 * unbind can reach the clicked views again, including the back and chat-support views that have no
 * field on the activity.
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

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private EmergencyContactActivity target;

  /**
   * Kept so unbind can remove the click listener from this view; the five View fields below serve
   * the same purpose.
   */
  private View btnAddEmergencyView;

  private View btnFinishView;

  private View dropDown1View;

  private View llCountryCodeView;

  private View btnBackView;

  private View btnChatSupportView;

  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception whose message includes the quoted description if the layout
    // has no view with that id or the view has another type, so a missing view is reported at bind
    // time instead of as a later null dereference.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", CustomEditTextFonts.class);
    target.edtUnitNumber = Utils.findRequiredViewAsType(source, R.id.edtUnitNumber, "field 'edtUnitNumber'", CustomEditTextFonts.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", CustomEditTextFonts.class);
    target.edtPersonalMobile = Utils.findRequiredViewAsType(source, R.id.edtPersonalMobile, "field 'edtPersonalMobile'", CustomEditTextFonts.class);
    target.rcvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rcvEmergencyContact, "field 'rcvEmergencyContact'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast, so the same instance gets the listener and fills the typed field.
    view = Utils.findRequiredView(source, R.id.btnAddEmergency, "field 'btnAddEmergency' and method 'onViewClicked'");
    target.btnAddEmergency = Utils.castView(view, R.id.btnAddEmergency, "field 'btnAddEmergency'", LinearLayout.class);
    btnAddEmergencyView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the
    // re-enable step posted by an earlier click, so a fast double tap reaches onViewClicked once.
    // The clicked view is passed on so the activity can switch on its id.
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
    // Back and chat support are bound only for their clicks, since the activity has no fields for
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
    EmergencyContactActivity target = this.target;
    // A second call throws here because the first call set target to null before clearing
    // anything.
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

    // Setting the listeners to null stops these views from holding references to the activity
    // after unbinding.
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
