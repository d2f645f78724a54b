/*
 * Binds the health-screening purchased-list fragment to its layout. The constructor looks up the
 * list, the swipe-refresh container and the empty-state layout, and stores them in the fragment's
 * fields. It also sends clicks on two buttons to the fragment's single onViewClicked handler.
 * unbind undoes this by clearing those fields and both click listeners, and it may run only once
 * for each binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.purchasedlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class HealthScreeningPurchasedFragment_ViewBinding implements Unbinder {
  private HealthScreeningPurchasedFragment target;

  private View btnHealthScreeningView;

  private View btnGoBackView;

  public HealthScreeningPurchasedFragment_ViewBinding(final HealthScreeningPurchasedFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcvPurchaseList = Utils.findRequiredViewAsType(source, R.id.rcvHealthScreening, "field 'rcvPurchaseList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.lnlEmpty = Utils.findRequiredViewAsType(source, R.id.lnlEmpty, "field 'lnlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHealthScreening, "method 'onViewClicked'");
    btnHealthScreeningView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoBack, "method 'onViewClicked'");
    btnGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthScreeningPurchasedFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPurchaseList = null;
    target.swRefresh = null;
    target.lnlEmpty = null;

    btnHealthScreeningView.setOnClickListener(null);
    btnHealthScreeningView = null;
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
  }
}
