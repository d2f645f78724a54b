/*
 * Connects DoctorProfileRequestCallbackFragment to its layout. The constructor looks up each view
 * in the source view, stores it in the fragment's fields and attaches click listeners that call
 * back() and requestCallback(). unbind reverses this by clearing the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.requestcallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DoctorProfileRequestCallbackFragment_ViewBinding implements Unbinder {
  private DoctorProfileRequestCallbackFragment target;

  /**
   * The back-button view is kept so that unbind can remove its listener.
   */
  private View view7f0a03c3;

  /**
   * The request-callback button view is kept for the same reason.
   */
  private View view7f0a0a26;

  public DoctorProfileRequestCallbackFragment_ViewBinding(
      final DoctorProfileRequestCallbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view is not of
    // the given class; the quoted text names the field in that error.
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.txtClinic = Utils.findRequiredViewAsType(source, R.id.txt_clinic, "field 'txtClinic'", TextView.class);
    target.txtRegistrationNo = Utils.findRequiredViewAsType(source, R.id.txt_registration_no, "field 'txtRegistrationNo'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
    target.txtBackground = Utils.findRequiredViewAsType(source, R.id.txt_background, "field 'txtBackground'", TextView.class);
    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'txtLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view7f0a03c3 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_request_callback, "method 'requestCallback'");
    view7f0a0a26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCallback();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorProfileRequestCallbackFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.txtClinic = null;
    target.txtRegistrationNo = null;
    target.txtRate = null;
    target.txtBackground = null;
    target.txtLoading = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    view7f0a03c3.setOnClickListener(null);
    view7f0a03c3 = null;
    view7f0a0a26.setOnClickListener(null);
    view7f0a0a26 = null;
  }
}
