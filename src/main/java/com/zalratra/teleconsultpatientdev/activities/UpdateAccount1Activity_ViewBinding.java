/*
 * Looks up the profile screen's header, cart count, tab bar, root layout and back button, and
 * assigns them to the activity's fields. It routes clicks on Back, chat support and cart to
 * onViewClicked. unbind clears the fields and listeners, and a second call throws.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class UpdateAccount1Activity_ViewBinding implements Unbinder {
  private UpdateAccount1Activity target;

  private View btnBackView;
  private View btnChatSupportView;
  private View btnCartView;

  @UiThread
  public UpdateAccount1Activity_ViewBinding(final UpdateAccount1Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has another view type.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", CustomTextviewFonts.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_count_cart, "field 'tvCartCount'", TextView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ConstraintLayout.class);
    // btnBack is both a field and a click target, so one lookup is used for both and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Chat support and cart are bound only for clicks, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
    btnCartView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on cart starts one CartActivity.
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
    UpdateAccount1Activity target = this.target;
    // target is cleared before the views, so any unbind after the first throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvCartCount = null;
    target.rlTab = null;
    target.viewGroup = null;
    target.btnBack = null;

    // Each stored click view has its listener removed so it cannot call the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
  }
}
