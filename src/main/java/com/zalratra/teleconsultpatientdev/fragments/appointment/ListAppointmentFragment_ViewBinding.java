/*
 * Binds ListAppointmentFragment's list, empty view and refresh layout by id, and unbind sets them
 * back to null. Each lookup throws if the view is missing or has another type. A second unbind
 * throws IllegalStateException because target is then null.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ListAppointmentFragment_ViewBinding implements Unbinder {
  private ListAppointmentFragment target;

  public ListAppointmentFragment_ViewBinding(ListAppointmentFragment target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.ctEmpty = Utils.findRequiredViewAsType(source, R.id.ct_empty, "field 'ctEmpty'", ConstraintLayout.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.ctEmpty = null;
    target.swRefresh = null;
  }
}
