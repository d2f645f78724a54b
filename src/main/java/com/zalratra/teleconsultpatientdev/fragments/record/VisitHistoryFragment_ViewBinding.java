/*
 * Connects a VisitHistoryFragment's view fields to its inflated layout in the Butter Knife binding
 * form. The constructor looks up each required view and stores it in the fragment, and unbind
 * clears those fields again. The binding must be created after the layout exists and unbound
 * exactly once.
 */
package com.zalratra.teleconsultpatientdev.fragments.record;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class VisitHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null so a second unbind can be
   * detected.
   */
  private VisitHistoryFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another class, quoting the
   * field name, so a layout mismatch fails here rather than later as a null field.
   */
  @UiThread
  public VisitHistoryFragment_ViewBinding(VisitHistoryFragment target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.rcv_data_claim = Utils.findRequiredViewAsType(source, R.id.rcv_data_claim, "field 'rcv_data_claim'", RecyclerView.class);
    target.ctEmpty = Utils.findRequiredViewAsType(source, R.id.ct_empty, "field 'ctEmpty'", ConstraintLayout.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.rlSelectUserDependent = Utils.findRequiredViewAsType(source, R.id.rlSelectUserDependent, "field 'rlSelectUserDependent'", RelativeLayout.class);
    target.spSelectUserDependent = Utils.findRequiredViewAsType(source, R.id.spSelectUserDependent, "field 'spSelectUserDependent'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitHistoryFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being torn down.
    target.rcvData = null;
    target.rootView = null;
    target.rcv_data_claim = null;
    target.ctEmpty = null;
    target.swRefresh = null;
    target.rlSelectUserDependent = null;
    target.spSelectUserDependent = null;
  }
}
