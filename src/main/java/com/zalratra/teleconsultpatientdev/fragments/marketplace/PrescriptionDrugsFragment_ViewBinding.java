/*
 * Binds the grid and the swipe-refresh view into the fragment when its layout is inflated and
 * clears both on unbind, after which those fields are null.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PrescriptionDrugsFragment_ViewBinding implements Unbinder {
  private PrescriptionDrugsFragment target;

  public PrescriptionDrugsFragment_ViewBinding(PrescriptionDrugsFragment target, View source) {
    this.target = target;

    target.rcvPrescriptionDrugs = Utils.findRequiredViewAsType(source, R.id.rcvPrescriptionDrugs, "field 'rcvPrescriptionDrugs'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDrugsFragment target = this.target;
    // A second unbind throws, since the target reference was dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPrescriptionDrugs = null;
    target.swRefresh = null;
  }
}
