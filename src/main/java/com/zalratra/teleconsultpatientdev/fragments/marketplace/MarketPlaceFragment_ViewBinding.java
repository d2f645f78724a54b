/*
 * Binding for MarketPlaceFragment that looks up the required RecyclerView with id rcvMarketPlace
 * in the inflated view; unbind keeps no target and always reports the bindings as already cleared.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MarketPlaceFragment_ViewBinding implements Unbinder {
  public MarketPlaceFragment_ViewBinding(MarketPlaceFragment target, View source) {

    Utils.findRequiredViewAsType(source, R.id.rcvMarketPlace, "field 'rcvMarketPlace'", RecyclerView.class);
    // The fragment has no field to receive this view
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
