/*
 * Binds the fragment's views by id into its fields and routes clicks from six views to
 * onViewClicked. unbind reverses all of it. Each lookup throws if the id is missing or the view
 * has the wrong type, so the layout must contain every view listed. The constructor must run
 * before the fragment uses any bound field, and unbind may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.mc_ec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class EmergencyContactDependentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind is detected and rejected.
   */
  private EmergencyContactDependentFragment target;

  /**
   * Views with click listeners are kept so unbind can detach them. btnBack, btnChatSupport and
   * btnAddEmergency have no fragment field, so these references are the only way to reach them.
   */
  private View btnFinishView;

  private View llCountryCodeView;

  private View dropDown1View;

  private View btnBackView;

  private View btnChatSupportView;

  private View btnAddEmergencyView;

  public EmergencyContactDependentFragment_ViewBinding(
      final EmergencyContactDependentFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the thrown message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", CustomTextviewFonts.class);
    btnFinishView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one call.
    target.rcvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rcvEmergencyContact, "field 'rcvEmergencyContact'", RecyclerView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", CustomEditTextFonts.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", CustomEditTextFonts.class);
    target.edtPersonalMobile = Utils.findRequiredViewAsType(source, R.id.edtPersonalMobile, "field 'edtPersonalMobile'", CustomEditTextFonts.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.ll_country_code, "field 'llCountryCode' and method 'onViewClicked'");
    target.llCountryCode = Utils.castView(view, R.id.ll_country_code, "field 'llCountryCode'", LinearLayout.class);
    llCountryCodeView = view;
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
    // Only a listener is attached here, because the fragment has no field for this view.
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
    view = Utils.findRequiredView(source, R.id.btnAddEmergency, "method 'onViewClicked'");
    btnAddEmergencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call, then nulls every bound fragment field so the fragment keeps no views
   * after unbinding.
   */
  @Override
  public void unbind() {
    EmergencyContactDependentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.rcvEmergencyContact = null;
    target.edtAddress = null;
    target.edtPostalCode = null;
    target.edtPersonalMobile = null;
    target.edtCountryCode = null;
    target.llCountryCode = null;
    target.dropDown1 = null;

    // Detaching each listener drops its reference to the fragment before the saved view reference
    // is cleared.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    dropDown1View.setOnClickListener(null);
    dropDown1View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
    btnAddEmergencyView.setOnClickListener(null);
    btnAddEmergencyView = null;
  }
}
