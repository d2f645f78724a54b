/*
 * Binds the list fragment's RecyclerView and SwipeRefreshLayout fields to views in its layout
 * through ButterKnife, and clears them on unbind.
 */
package com.zalratra.teleconsultpatientdev.fragments.mybenefit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class BalanceBenefitFragment_ViewBinding implements Unbinder {
  private BalanceBenefitFragment target;

  public BalanceBenefitFragment_ViewBinding(BalanceBenefitFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or has the wrong view type, so the layout must
    // contain both.
    target.rcvBalance = Utils.findRequiredViewAsType(source, R.id.rcvBalance, "field 'rcvBalance'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BalanceBenefitFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so every later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBalance = null;
    target.swRefresh = null;
  }
}
