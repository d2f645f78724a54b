/*
 * Finds five child views of a vertical clinic row by id, including a RatingBar, and stores them on
 * ClinicLocationVerticalAdapter.ClinicVH. Each lookup throws if the view is missing or has the
 * wrong type, and the quoted text names the field in the error. unbind nulls the same fields and
 * throws if it is called a second time.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ClinicLocationVerticalAdapter$ClinicVH_ViewBinding implements Unbinder {
  private ClinicLocationVerticalAdapter.ClinicVH target;

  @UiThread
  public ClinicLocationVerticalAdapter$ClinicVH_ViewBinding(
      ClinicLocationVerticalAdapter.ClinicVH target, View source) {
    this.target = target;

    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
    // The lookup requires this id to be a RatingBar. A layout that uses a different widget type
    // for it fails when a row is created.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvClinicOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvClinicOperation'", TextView.class);
    target.ivClinic = Utils.findRequiredViewAsType(source, R.id.iv_clinic, "field 'ivClinic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicLocationVerticalAdapter.ClinicVH target = this.target;
    // A repeated unbind throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClinicAddress = null;
    target.tvClinic = null;
    target.ratingBar = null;
    target.tvClinicOperation = null;
    target.ivClinic = null;
  }
}
