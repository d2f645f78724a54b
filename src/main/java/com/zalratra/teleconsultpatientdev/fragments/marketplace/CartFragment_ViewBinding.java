/*
 * Binds CartFragment's cart list, refresh layout, price text, checkout bar and checkout button
 * from its inflated layout. It routes checkout taps through a debounced listener to the fragment's
 * no-argument onViewClicked. unbind clears those five fields and the listener, and throws if
 * called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CartFragment target;

  private View view7f0a00a1;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    target.rcvCart = Utils.findRequiredViewAsType(source, R.id.rcvCart, "field 'rcvCart'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    View view;
    // btnCheckOut is both a field and the click source, so one lookup serves both the cast field
    // and the listener. The clicked view is not passed on to the handler.
    view = Utils.findRequiredView(source, R.id.btnCheckOut, "field 'btnCheckOut' and method 'onViewClicked'");
    target.btnCheckOut = Utils.castView(view, R.id.btnCheckOut, "field 'btnCheckOut'", TextView.class);
    view7f0a00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cslCheckout = Utils.findRequiredViewAsType(source, R.id.cslCheckout, "field 'cslCheckout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCart = null;
    target.swRefresh = null;
    target.txtPrice = null;
    target.btnCheckOut = null;
    target.cslCheckout = null;

    // Detaching the listener drops the anonymous listener that captures the fragment.
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
  }
}
