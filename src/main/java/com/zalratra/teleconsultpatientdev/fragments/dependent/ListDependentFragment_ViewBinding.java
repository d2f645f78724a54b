/*
 * Binds ListDependentFragment's recycler view and swipe-refresh layout by id, and throws if either
 * view is missing or has the wrong type. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ListDependentFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ListDependentFragment target;

  public ListDependentFragment_ViewBinding(ListDependentFragment target, View source) {
    this.target = target;

    // The description string appears in the exception message if the lookup or the type check
    // fails.
    target.rcvListDependent = Utils.findRequiredViewAsType(source, R.id.rcvListDependent, "field 'rcvListDependent'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListDependentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvListDependent = null;
    target.swRefresh = null;
  }
}
