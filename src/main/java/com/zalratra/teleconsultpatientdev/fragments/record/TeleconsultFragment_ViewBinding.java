/*
 * Stores the three required views of a TeleconsultFragment layout in its fields when it is built,
 * and sets them back to null on unbind; calling unbind a second time throws an
 * IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.record;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class TeleconsultFragment_ViewBinding implements Unbinder {
  private TeleconsultFragment target;

  public TeleconsultFragment_ViewBinding(TeleconsultFragment target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.ctEmpty = Utils.findRequiredViewAsType(source, R.id.ct_empty, "field 'ctEmpty'", ConstraintLayout.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeleconsultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.ctEmpty = null;
    target.swRefresh = null;
  }
}
