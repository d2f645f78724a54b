/*
 * Finds the detail screen's views in the inflated source view, stores them in the target
 * fragment's fields and sends their clicks to the fragment's handlers. unbind undoes both steps.
 * The constructor does all of this in one pass, so the binding is ready as soon as it is built.
 * Every view that gets a click listener is also kept in a field of this object, so unbind can
 * still detach it after the fragment's own fields are nulled. Build it once per inflated view and
 * call unbind at most once.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

/**
 * Binds DetailsHealthScreeningFragment from the ids its fields and handlers name. Subclasses such
 * as DetailsHealthScreeningNotNotiFragment are bound through this class too.
 */
public class DetailsHealthScreeningFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DetailsHealthScreeningFragment target;

  /**
   * These references are held here because several click targets (the three toggles, purchase and
   * btnCart) have no field in the fragment, and unbind needs them to remove the listeners.
   */
  private View imageView47View;

  private View imageView478View;

  private View imageView477View;

  private View btnPurchaseView;

  private View rlCartView;

  private View btnCartView;

  private View btnChatSupportView;

  private View btnBackView;

  public DetailsHealthScreeningFragment_ViewBinding(final DetailsHealthScreeningFragment target, View source) {
    this.target = target;

    View view;
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The WebView field is bound to id txt_des, not to an id named after the field, so whatever
    // the layout puts under txt_des must stay a WebView or the cast throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'webView'", WebView.class);
    target.txtDesPackageBreakout = Utils.findRequiredViewAsType(source, R.id.txt_des_package_breakout, "field 'txtDesPackageBreakout'", TextView.class);
    target.txtDes2 = Utils.findRequiredViewAsType(source, R.id.txt_des_2, "field 'txtDes2'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtPriceAfterGST = Utils.findRequiredViewAsType(source, R.id.txt_price_after_gst, "field 'txtPriceAfterGST'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    // For a view that is both a field and a click target, the untyped lookup comes first, so the
    // cast field, the stored reference and the listener all share one view instance.
    view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    rlCartView = view;
    // rlCart, btn_back, btnChatSupport and btnCart all call the same onViewClicked and pass the
    // clicked view, so the fragment must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "field 'btnChatSupport' and method 'onViewClicked'");
    target.btnChatSupport = Utils.castView(view, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageView47, imageView478 and imageView477 each toggle a different section and exist only as
    // click targets, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.imageView47, "method 'showOrHidePackageBreakdown'");
    imageView47View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHidePackageBreakdown();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView478, "method 'showOrHideInstruction'");
    imageView478View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideInstruction();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView477, "method 'showOrHideTerms'");
    imageView477View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideTerms();
      }
    });
    // The purchase click calls showCheckout with no argument, unlike the onViewClicked targets.
    view = Utils.findRequiredView(source, R.id.btn_purchase, "method 'showCheckout'");
    btnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCheckout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCart, "method 'onViewClicked'");
    btnCartView = view;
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
    // target is copied to a local before the field is nulled, so the lines below can still clear
    // the fragment's fields. A repeated call fails the null check and throws
    // IllegalStateException.
    DetailsHealthScreeningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.txtTitle = null;
    target.webView = null;
    target.txtDesPackageBreakout = null;
    target.txtDes2 = null;
    target.txtPrice = null;
    target.txtPriceAfterGST = null;
    target.txtCount = null;
    target.rlCart = null;
    target.btnBack = null;
    target.btnChatSupport = null;

    // Removing each listener drops the anonymous listener, and with it the fragment reference that
    // listener captured, from views that may outlive the binding.
    imageView47View.setOnClickListener(null);
    imageView47View = null;
    imageView478View.setOnClickListener(null);
    imageView478View = null;
    imageView477View.setOnClickListener(null);
    imageView477View = null;
    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
