/*
 * Fills the fragment's view fields from the inflated layout and sends clicks on five buttons to
 * onViewClicked. The constructor looks up each view by id and fails if a required one is missing
 * or of the wrong type. unbind later clears those fields and click listeners, and it may run only
 * once per binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.FrameLayout;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class IncomeAllMarketPlaceFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; a null value marks the binding as already cleared.
   */
  private IncomeAllMarketPlaceFragment target;

  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  private View btnPrescriptionView;

  private View btnLifeItemView;

  private View btnSearchBySymptomsView;

  private View btnSearchView;

  private View btnInsuranceView;

  @UiThread
  public IncomeAllMarketPlaceFragment_ViewBinding(final IncomeAllMarketPlaceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", CustomEditTextFonts.class);
    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcvCategory, "field 'rcvCategory'", RecyclerView.class);
    target.rcvCategorySelected = Utils.findRequiredViewAsType(source, R.id.rcvCategorySelected, "field 'rcvCategorySelected'", RecyclerView.class);
    target.rcvAllCategory = Utils.findRequiredViewAsType(source, R.id.rcvAllCategory, "field 'rcvAllCategory'", RecyclerView.class);
    // btnPrescription is both a field and a click source, so it is found once, cast into the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.btnPrescription, "field 'btnPrescription' and method 'onViewClicked'");
    target.btnPrescription = Utils.castView(view, R.id.btnPrescription, "field 'btnPrescription'", FrameLayout.class);
    btnPrescriptionView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.ntScroll = Utils.findRequiredViewAsType(source, R.id.ntScroll, "field 'ntScroll'", NestedScrollView.class);
    // The remaining buttons have no field; only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btnLifeItem, "method 'onViewClicked'");
    btnLifeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchBySymptoms, "method 'onViewClicked'");
    btnSearchBySymptomsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInsurance, "method 'onViewClicked'");
    btnInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAllMarketPlaceFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.edtSearch = null;
    target.rcvCategory = null;
    target.rcvCategorySelected = null;
    target.rcvAllCategory = null;
    target.btnPrescription = null;
    target.swRefresh = null;
    target.ntScroll = null;

    // Detaching listeners removes the references from the views back to the fragment.
    btnPrescriptionView.setOnClickListener(null);
    btnPrescriptionView = null;
    btnLifeItemView.setOnClickListener(null);
    btnLifeItemView = null;
    btnSearchBySymptomsView.setOnClickListener(null);
    btnSearchBySymptomsView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnInsuranceView.setOnClickListener(null);
    btnInsuranceView = null;
  }
}
