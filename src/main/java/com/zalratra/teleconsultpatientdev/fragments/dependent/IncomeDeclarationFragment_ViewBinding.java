/*
 * Connects IncomeDeclarationFragment's view fields to views found by id in the inflated layout,
 * and sends clicks on agree and back to its onViewClicked through debouncing listeners. unbind
 * clears the fields and both listeners, and it may run only once per binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class IncomeDeclarationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private IncomeDeclarationFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View btnAgreeView;

  private View btnBackView;

  public IncomeDeclarationFragment_ViewBinding(final IncomeDeclarationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type; the description
    // string names the field in that error message.
    target.vpTerms = Utils.findRequiredViewAsType(source, R.id.vpTerms, "field 'vpTerms'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", CustomTextviewFonts.class);
    btnAgreeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // btnBack has no field in the fragment, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeDeclarationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTerms = null;
    target.btnAgree = null;
    target.ivIndicator = null;
    target.rlTab = null;
    target.tvTitle = null;

    // The listeners are removed so the views no longer hold a reference that leads back to the
    // fragment.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
