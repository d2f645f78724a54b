/*
 * Finds five child views of a clinic row by id and stores them on ClinicLocationAdapter.ClinicVH.
 * Each lookup throws if the view is missing or has the wrong type, and the quoted text names the
 * field in the error. unbind nulls the same fields and throws if it is called twice.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ClinicLocationAdapter$ClinicVH_ViewBinding implements Unbinder {
  private ClinicLocationAdapter.ClinicVH target;

  @UiThread
  public ClinicLocationAdapter$ClinicVH_ViewBinding(ClinicLocationAdapter.ClinicVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails fast when the layout lacks this id or the view is not a
    // TextView, so any layout change must keep these ids and types.
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
    target.tvClinicDoctor = Utils.findRequiredViewAsType(source, R.id.tv_clinic_doctor, "field 'tvClinicDoctor'", TextView.class);
    target.tvClinicType = Utils.findRequiredViewAsType(source, R.id.tv_clinic_type, "field 'tvClinicType'", TextView.class);
    target.ivClinic = Utils.findRequiredViewAsType(source, R.id.iv_clinic, "field 'ivClinic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicLocationAdapter.ClinicVH target = this.target;
    // This guard turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClinicAddress = null;
    target.tvClinic = null;
    target.tvClinicDoctor = null;
    target.tvClinicType = null;
    target.ivClinic = null;
  }
}
