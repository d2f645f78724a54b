/*
 * Looks up the terms screen's views by id and assigns them to the activity's fields. It wires the
 * Next and Back buttons to the activity's onViewClicked. unbind reverses this, and it can run only
 * once.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.NoneSwipeViewPager;

public class TermAndConditionActivity_ViewBinding implements Unbinder {
  private TermAndConditionActivity target;

  private View btnNextView;
  private View btnBackView;

  @UiThread
  public TermAndConditionActivity_ViewBinding(final TermAndConditionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id or the view has another type, so the
    // layout must contain every view listed here.
    target.vpTerms = Utils.findRequiredViewAsType(source, R.id.vpTerms, "field 'vpTerms'", NoneSwipeViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", CustomTextviewFonts.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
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
  @CallSuper
  public void unbind() {
    TermAndConditionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the same views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTerms = null;
    target.btnNext = null;
    target.ivIndicator = null;
    target.tvTitle = null;

    // Click listeners are removed so the buttons no longer call into the activity after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
