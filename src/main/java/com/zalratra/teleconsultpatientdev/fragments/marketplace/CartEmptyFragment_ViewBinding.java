/*
 * Finds the two buttons of CartEmptyFragment's layout and wires debounced click listeners on them
 * to its onViewClicked. unbind removes those listeners and can run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CartEmptyFragment_ViewBinding implements Unbinder {
  private CartEmptyFragment target;

  private View view7f0a00be;

  private View view7f0a00bc;

  /**
   * No fragment fields are filled here. Each button is only found, kept for unbind and wired to
   * the handler, and a missing id throws at bind time.
   */
  public CartEmptyFragment_ViewBinding(final CartEmptyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnGoToMarketPLace, "method 'onViewClicked'");
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoBack, "method 'onViewClicked'");
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a finished unbind, so a second call throws instead of touching the view
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
  }
}
