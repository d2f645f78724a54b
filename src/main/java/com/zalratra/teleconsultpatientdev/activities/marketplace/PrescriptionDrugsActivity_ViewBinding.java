/*
 * Connects PrescriptionDrugsActivity's annotated fields to views found by id in the source view,
 * and sends clicks on the back, chat-support, cart button and cart layout views to onViewClicked.
 * The clickable views are kept so unbind can detach their listeners and clear every field
 * reference it set.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PrescriptionDrugsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already gone.
   */
  private PrescriptionDrugsActivity target;

  private View rlCartView;

  private View btnBackView;

  private View btnChatSupportView;

  private View btnCartView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent or has the wrong type.
   * The quoted description string names the field or method in that error.
   */
  public PrescriptionDrugsActivity_ViewBinding(final PrescriptionDrugsActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", CustomTextviewFonts.class);
    // rlCart is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    rlCartView = view;
    // DebouncingOnClickListener ignores a second click that lands before its reset runs, so a
    // quick double tap starts CartActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // btn_back, btnChatSupport and btnCart have no fields; they are found only to attach click
    // handling and are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
  public void unbind() {
    PrescriptionDrugsActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCount = null;
    target.rlCart = null;
    target.viewGroup = null;
    target.llContainer = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity.
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
  }
}
