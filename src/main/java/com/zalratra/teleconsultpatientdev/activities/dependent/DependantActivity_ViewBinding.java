/*
 * Looks up every view field of DependantActivity in the inflated layout. It attaches one debounced
 * click listener each to the back button, the add button and the three tab containers, and all of
 * them forward to the activity's single onViewClicked, which dispatches on the view id. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields have been nulled. unbind may run only once, and a second call
 * throws.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DependantActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private DependantActivity target;

  /**
   * Private copies of the five clickable views. They outlive the target's fields during unbind so
   * that their listeners can still be removed.
   */
  private View btnBackView;

  private View lnlDependentView;

  private View lnlPendingView;

  private View btnAddDependantsView;

  private View lnlRejectView;

  public DependantActivity_ViewBinding(final DependantActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, findRequiredView fetches the plain View
    // first and castView then checks its type. A missing id or a wrong type throws, naming the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The clicked view itself is forwarded, because onViewClicked tells its five sources apart
    // only by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only get typed lookups, so btnChatSupport, tvHeader and the
    // others receive no click handling here.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", CustomTextviewFonts.class);
    target.btnChatSupport = Utils.findRequiredViewAsType(source, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
    target.tvCountCart = Utils.findRequiredViewAsType(source, R.id.tv_count_cart, "field 'tvCountCart'", CustomTextviewFonts.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.vpDependent = Utils.findRequiredViewAsType(source, R.id.vpDependent, "field 'vpDependent'", ViewPager.class);
    target.btnDependant = Utils.findRequiredViewAsType(source, R.id.btnDependant, "field 'btnDependant'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.lnlDependent, "field 'lnlDependent' and method 'onViewClicked'");
    target.lnlDependent = Utils.castView(view, R.id.lnlDependent, "field 'lnlDependent'", ConstraintLayout.class);
    lnlDependentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnPending = Utils.findRequiredViewAsType(source, R.id.btnPending, "field 'btnPending'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.lnlPending, "field 'lnlPending' and method 'onViewClicked'");
    target.lnlPending = Utils.castView(view, R.id.lnlPending, "field 'lnlPending'", ConstraintLayout.class);
    lnlPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnAddDependants, "field 'btnAddDependants' and method 'onViewClicked'");
    target.btnAddDependants = Utils.castView(view, R.id.btnAddDependants, "field 'btnAddDependants'", CustomTextviewFonts.class);
    btnAddDependantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlReject, "field 'lnlReject' and method 'onViewClicked'");
    target.lnlReject = Utils.castView(view, R.id.lnlReject, "field 'lnlReject'", ConstraintLayout.class);
    lnlRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cslTabLayout = Utils.findRequiredViewAsType(source, R.id.cslTabLayout, "field 'cslTabLayout'", ConstraintLayout.class);
    // The three underline views are kept as plain View, because setCurrentItem only toggles their
    // visibility.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  public void unbind() {
    DependantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views of the released layout.
    target.btnBack = null;
    target.tvHeader = null;
    target.btnChatSupport = null;
    target.tvCountCart = null;
    target.rlTab = null;
    target.vpDependent = null;
    target.btnDependant = null;
    target.lnlDependent = null;
    target.btnPending = null;
    target.lnlPending = null;
    target.btnReject = null;
    target.btnAddDependants = null;
    target.lnlReject = null;
    target.cslTabLayout = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Listeners are removed through the kept views, not the target's fields, because those were
    // already nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lnlDependentView.setOnClickListener(null);
    lnlDependentView = null;
    lnlPendingView.setOnClickListener(null);
    lnlPendingView = null;
    btnAddDependantsView.setOnClickListener(null);
    btnAddDependantsView = null;
    lnlRejectView.setOnClickListener(null);
    lnlRejectView = null;
  }
}
