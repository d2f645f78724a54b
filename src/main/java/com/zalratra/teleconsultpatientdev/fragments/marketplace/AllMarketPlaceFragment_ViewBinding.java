/*
 * Connects AllMarketPlaceFragment to the views of its inflated layout using ButterKnife helpers.
 * The constructor looks up each view by id in source and stores the typed views in the fragment's
 * fields. It also attaches debounced click listeners that forward to the fragment's onViewClicked.
 * unbind reverses this by clearing those fields and detaching every listener, and it can run only
 * once. The four View fields keep the clickable views so that unbind can still reach them after
 * the lookup.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.FrameLayout;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class AllMarketPlaceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AllMarketPlaceFragment target;

  /**
   * This and the next three views are kept only so that unbind can remove the click listeners set
   * on them.
   */
  private View view7f0a00e0;

  private View view7f0a00c9;

  private View view7f0a00f5;

  private View view7f0a00f4;

  public AllMarketPlaceFragment_ViewBinding(final AllMarketPlaceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the typed form also throws
    // if the view has another class. A layout change that drops or retypes one of these views
    // therefore fails at bind time.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", CustomEditTextFonts.class);
    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcvCategory, "field 'rcvCategory'", RecyclerView.class);
    target.rcvCategorySelected = Utils.findRequiredViewAsType(source, R.id.rcvCategorySelected, "field 'rcvCategorySelected'", RecyclerView.class);
    target.rcvAllCategory = Utils.findRequiredViewAsType(source, R.id.rcvAllCategory, "field 'rcvAllCategory'", RecyclerView.class);
    // btnPrescription is both a field and a click source. It is looked up once as a plain View,
    // cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnPrescription, "field 'btnPrescription' and method 'onViewClicked'");
    target.btnPrescription = Utils.castView(view, R.id.btnPrescription, "field 'btnPrescription'", FrameLayout.class);
    view7f0a00e0 = view;
    // The debounced listener collapses taps that arrive in quick succession before they reach the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.ntScroll = Utils.findRequiredViewAsType(source, R.id.ntScroll, "field 'ntScroll'", NestedScrollView.class);
    // The remaining three buttons have no field on the fragment. They share the same
    // onViewClicked(View) handler, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btnLifeItem, "method 'onViewClicked'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchBySymptoms, "method 'onViewClicked'");
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    view7f0a00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fragment's fields are reset.
    AllMarketPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rcvCategory = null;
    target.rcvCategorySelected = null;
    target.rcvAllCategory = null;
    target.btnPrescription = null;
    target.swRefresh = null;
    target.ntScroll = null;

    // Each anonymous listener captures the fragment, so removing the listeners means these views
    // no longer reference it.
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
  }
}
