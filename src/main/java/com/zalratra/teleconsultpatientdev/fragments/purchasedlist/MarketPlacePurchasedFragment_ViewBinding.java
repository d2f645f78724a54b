/*
 * Binds the marketplace purchased-list fragment to its layout. The constructor fills the
 * fragment's list, swipe-refresh and empty-state fields and sends clicks on both buttons to the
 * fragment's onViewClicked. unbind clears those fields and listeners so the views no longer call
 * back into the fragment. A binding can be unbound only once.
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

public class MarketPlacePurchasedFragment_ViewBinding implements Unbinder {
  private MarketPlacePurchasedFragment target;

  private View btnMarketplaceView;

  private View btnGoBackView;

  public MarketPlacePurchasedFragment_ViewBinding(final MarketPlacePurchasedFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the inflated layout or the view has a
    // different type, so the layout must provide all five ids.
    target.rcvMarketPlace = Utils.findRequiredViewAsType(source, R.id.rcvMarketPlace, "field 'rcvMarketPlace'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.lnlMarketplace = Utils.findRequiredViewAsType(source, R.id.lnlMarketplace, "field 'lnlMarketplace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnMarketplace, "method 'onViewClicked'");
    btnMarketplaceView = view;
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
    MarketPlacePurchasedFragment target = this.target;
    // A repeated unbind throws here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMarketPlace = null;
    target.swRefresh = null;
    target.lnlMarketplace = null;

    btnMarketplaceView.setOnClickListener(null);
    btnMarketplaceView = null;
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
  }
}
