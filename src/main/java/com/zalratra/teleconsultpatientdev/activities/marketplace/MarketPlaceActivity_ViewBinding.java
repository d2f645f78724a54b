/*
 * Connects MarketPlaceActivity to its layout. The constructor looks up each required view in the
 * source view, casts it and stores it in the activity's field. It also attaches debouncing click
 * listeners that forward to onViewClicked. The clickable views are kept so that unbind can detach
 * their listeners and clear every field. The binding is used once: a second unbind throws.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MarketPlaceActivity_ViewBinding implements Unbinder {
  private MarketPlaceActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity field itself is set to null first.
   */
  private View btnBackClickView;
  private View btnChatSupportClickView;
  private View btnCartClickView;
  private View rlCartClickView;

  public MarketPlaceActivity_ViewBinding(MarketPlaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each view ButterKnife binds here has to exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, which stops
    // the cart screen from being opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "field 'btnChatSupport' and method 'onViewClicked'");
    target.btnChatSupport = Utils.castView(view, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
    btnChatSupportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCart, "field 'btnCart' and method 'onViewClicked'");
    target.btnCart = Utils.castView(view, R.id.btnCart, "field 'btnCart'", ImageView.class);
    btnCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // txtCount and txtTitle are bound without click listeners, so they need no saved view for
    // unbind.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    rlCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    MarketPlaceActivity target = this.target;
    // Clearing target straight away makes the binding single-use: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnChatSupport = null;
    target.btnCart = null;
    target.txtCount = null;
    target.rlCart = null;
    target.txtTitle = null;

    // Removing the listeners stops the views from holding listeners that call back into the
    // unbound activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnChatSupportClickView.setOnClickListener(null);
    btnChatSupportClickView = null;
    btnCartClickView.setOnClickListener(null);
    btnCartClickView = null;
    rlCartClickView.setOnClickListener(null);
    rlCartClickView = null;
  }
}
