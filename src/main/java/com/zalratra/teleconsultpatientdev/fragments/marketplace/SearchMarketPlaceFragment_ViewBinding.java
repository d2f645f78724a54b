/*
 * Wires the fragment's three view fields to views in the inflated layout and clears them again on
 * unbind. The constructor finds each id and checks its type, failing if a view is missing or of a
 * different type.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SearchMarketPlaceFragment_ViewBinding implements Unbinder {
  private SearchMarketPlaceFragment target;

  public SearchMarketPlaceFragment_ViewBinding(SearchMarketPlaceFragment target, View source) {
    this.target = target;

    target.rcvMarketPlace = Utils.findRequiredViewAsType(source, R.id.rcvMarketPlace, "field 'rcvMarketPlace'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchMarketPlaceFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMarketPlace = null;
    target.swRefresh = null;
    target.edtSearch = null;
  }
}
