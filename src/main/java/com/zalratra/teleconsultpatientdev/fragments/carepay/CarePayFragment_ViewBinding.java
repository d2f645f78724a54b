/*
 * Connects CarePayFragment's five view fields to views in the inflated layout. Clicks on the
 * top-up button and on the view-all link both go to onViewClicked, which receives the tapped view
 * so it can switch on the view id. The constructor fails if a view is missing or has the wrong
 * type. unbind clears the fields and both click listeners, and it throws if it is called a second
 * time.
 */
package com.zalratra.teleconsultpatientdev.fragments.carepay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CarePayFragment_ViewBinding implements Unbinder {
  private CarePayFragment target;

  /**
   * Both stored views are kept only so that unbind can detach their click listeners.
   */
  private View view7f0a0108;

  private View view7f0a0a8a;

  @UiThread
  public CarePayFragment_ViewBinding(final CarePayFragment target, View source) {
    this.target = target;

    View view;
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", CustomTextviewFonts.class);
    target.txtCountHistory1 = Utils.findRequiredViewAsType(source, R.id.txtCountHistory1, "field 'txtCountHistory1'", CustomTextviewFonts.class);
    target.rcvWallet = Utils.findRequiredViewAsType(source, R.id.rcvWallet, "field 'rcvWallet'", RecyclerView.class);
    // btnTopUp is both a bound field and a click target, so the view is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.btnTopUp, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = Utils.castView(view, R.id.btnTopUp, "field 'btnTopUp'", TextView.class);
    view7f0a0108 = view;
    // The debouncing listener drops rapid repeat taps, so a top-up screen is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewAllWallet, "field 'viewAllWallet' and method 'onViewClicked'");
    // Same pattern as the top-up button: one lookup serves both the field and the click handler.
    target.viewAllWallet = Utils.castView(view, R.id.viewAllWallet, "field 'viewAllWallet'", CustomTextviewFonts.class);
    view7f0a0a8a = view;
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
    CarePayFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBalance = null;
    target.txtCountHistory1 = null;
    target.rcvWallet = null;
    target.btnTopUp = null;
    target.viewAllWallet = null;

    // Removing the listeners releases their references to the fragment.
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0a8a.setOnClickListener(null);
    view7f0a0a8a = null;
  }
}
