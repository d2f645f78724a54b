/*
 * Connects DetailMarketPlaceFragment to its inflated layout. The constructor looks up each view by
 * id in the source view and assigns it to the fragment's package-visible field. For the four
 * clickable ids it also attaches a listener that forwards to onViewClicked. unbind reverses this
 * by nulling every field and removing those listeners. It may run only once per binding, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DetailMarketPlaceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null target means the bindings are already gone.
   */
  private DetailMarketPlaceFragment target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners. The back button
   * has no field on the fragment, so this is its only reference.
   */
  private View btnCheckoutView;

  private View rlAddCartView;

  private View btnRequestView;

  private View btnBackView;

  /**
   * A required view that is missing or has the wrong type makes the lookup fail, with the quoted
   * description naming the field in the error.
   */
  public DetailMarketPlaceFragment_ViewBinding(final DetailMarketPlaceFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so it holds the view that was looked up most recently.
    View view;
    target.imgAvatarMedicine = Utils.findRequiredViewAsType(source, R.id.imgAvatarMedicine, "field 'imgAvatarMedicine'", ImageView.class);
    target.txtNameMedicine = Utils.findRequiredViewAsType(source, R.id.txtNameMedicine, "field 'txtNameMedicine'", CustomTextviewFonts.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txtWeight, "field 'txtWeight'", CustomTextviewFonts.class);
    target.rlInformationMedicine = Utils.findRequiredViewAsType(source, R.id.rlInformationMedicine, "field 'rlInformationMedicine'", RelativeLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.btnCheckout, "field 'btnCheckout' and method 'onViewClicked'");
    target.btnCheckout = Utils.castView(view, R.id.btnCheckout, "field 'btnCheckout'", CustomTextviewFonts.class);
    btnCheckoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not start two checkouts or two add-cart calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtAddCart = Utils.findRequiredViewAsType(source, R.id.txtAddCart, "field 'txtAddCart'", CustomTextviewFonts.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btnCart, "field 'btnCart'", ImageView.class);
    target.bgCount = Utils.findRequiredViewAsType(source, R.id.bgCount, "field 'bgCount'", ImageView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAddCart, "field 'rlAddCart' and method 'onViewClicked'");
    target.rlAddCart = Utils.castView(view, R.id.rlAddCart, "field 'rlAddCart'", RelativeLayout.class);
    rlAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cslCheckout = Utils.findRequiredViewAsType(source, R.id.cslCheckout, "field 'cslCheckout'", ConstraintLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'onViewClicked'");
    target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", CustomTextviewFonts.class);
    btnRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cslRequest = Utils.findRequiredViewAsType(source, R.id.cslRequest, "field 'cslRequest'", ConstraintLayout.class);
    target.txtPriceCheckout = Utils.findRequiredViewAsType(source, R.id.txtPriceCheckout, "field 'txtPriceCheckout'", TextView.class);
    target.txtAvailableCheckout = Utils.findRequiredViewAsType(source, R.id.txtAvailableCheckout, "field 'txtAvailableCheckout'", TextView.class);
    target.txtPriceRequest = Utils.findRequiredViewAsType(source, R.id.txtPriceRequest, "field 'txtPriceRequest'", TextView.class);
    target.txtAvailableRequest = Utils.findRequiredViewAsType(source, R.id.txtAvailableRequest, "field 'txtAvailableRequest'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtShort = Utils.findRequiredViewAsType(source, R.id.txtShort, "field 'txtShort'", TextView.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'actionBarLayout'", RelativeLayout.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_ab_title, "field 'actionBarTitle'", CustomTextviewFonts.class);
    // Bound only for its click, with no field assignment.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
    DetailMarketPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is reset, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.imgAvatarMedicine = null;
    target.txtNameMedicine = null;
    target.txtWeight = null;
    target.rlInformationMedicine = null;
    target.view = null;
    target.btnCheckout = null;
    target.txtAddCart = null;
    target.btnCart = null;
    target.bgCount = null;
    target.rlCart = null;
    target.rlAddCart = null;
    target.cslCheckout = null;
    target.view1 = null;
    target.btnRequest = null;
    target.cslRequest = null;
    target.txtPriceCheckout = null;
    target.txtAvailableCheckout = null;
    target.txtPriceRequest = null;
    target.txtAvailableRequest = null;
    target.txtDescription = null;
    target.txtShort = null;
    target.actionBarLayout = null;
    target.actionBarTitle = null;

    // Detaching the listeners drops their references to the old target, so clicks after unbind no
    // longer reach onViewClicked.
    btnCheckoutView.setOnClickListener(null);
    btnCheckoutView = null;
    rlAddCartView.setOnClickListener(null);
    rlAddCartView = null;
    btnRequestView.setOnClickListener(null);
    btnRequestView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
