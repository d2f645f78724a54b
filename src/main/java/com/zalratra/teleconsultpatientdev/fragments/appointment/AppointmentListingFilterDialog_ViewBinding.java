/*
 * Connects the dialog to its inflated layout with ButterKnife. The RecyclerView is stored in
 * rc_appointmentfilters, and the close icon and Apply button call onClickClose and onClickApply.
 * unbind undoes each of these.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AppointmentListingFilterDialog_ViewBinding implements Unbinder {
  private AppointmentListingFilterDialog target;

  private View view7f090399;

  private View view7f09013a;

  public AppointmentListingFilterDialog_ViewBinding(final AppointmentListingFilterDialog target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from source, so the layout must contain all
    // three views.
    target.rc_appointmentfilters = Utils.findRequiredViewAsType(source, R.id.rc_appointmentfilters, "field 'rc_appointmentfilters'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_closealert, "method 'onClickClose'");
    view7f090399 = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickApply'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentListingFilterDialog target = this.target;
    // Works once: a second call throws. The first call clears the field and both listeners, so the
    // views no longer reach the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_appointmentfilters = null;

    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
