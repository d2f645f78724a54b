/*
 * Wires a DependentOwnerActivity's list, refresh layout and back button from the given root view,
 * routing back taps to onViewClicked(). unbind() detaches all of it and may run once per binding.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DependentOwnerActivity_ViewBinding implements Unbinder {
  private DependentOwnerActivity target;

  private View viewBtnBack;

  public DependentOwnerActivity_ViewBinding(final DependentOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.rcvDependentOwner = Utils.findRequiredViewAsType(source, R.id.rcvDependentOwner, "field 'rcvDependentOwner'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    // findRequiredView throws if btnBack is missing from source; the view is kept so unbind() can
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener ignores a repeated tap that arrives before it re-enables clicks,
    // so one double tap does not call onViewClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DependentOwnerActivity target = this.target;
    // target is nulled just below, so a second unbind() fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDependentOwner = null;
    target.swRefresh = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
