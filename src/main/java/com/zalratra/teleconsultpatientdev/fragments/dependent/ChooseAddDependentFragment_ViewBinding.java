/*
 * Connects ChooseAddDependentFragment's fields to its layout. Clicks on the tagged container,
 * independent container, proceed button and back button are all routed to the fragment's
 * onViewClicked(View), which branches on the view id. The constructor finds and casts each
 * required view and fails at once if one is missing or has the wrong type. The clickable views are
 * kept in their own fields because unbind() needs them to detach listeners; unbind() also clears
 * the fragment's fields and may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.ConstraintLayout;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ChooseAddDependentFragment_ViewBinding implements Unbinder {
  private ChooseAddDependentFragment target;

  /**
   * This is the same object as target.clContainerTagged, held here so unbind() can still reach it
   * after the fragment's field is nulled.
   */
  private View clContainerTaggedView;

  private View clContainerIndependentView;

  private View btnProceedView;

  private View btnBackView;

  @UiThread
  public ChooseAddDependentFragment_ViewBinding(final ChooseAddDependentFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvInfoIndependent = Utils.findRequiredViewAsType(source, R.id.tvInfoIndependent, "field 'tvInfoIndependent'", TextView.class);
    target.tvInfoTagged = Utils.findRequiredViewAsType(source, R.id.tvInfoTagged, "field 'tvInfoTagged'", TextView.class);
    // The view is found once and serves both as a field and as a click source, so the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.clContainerTagged, "field 'clContainerTagged' and method 'onViewClicked'");
    target.clContainerTagged = Utils.castView(view, R.id.clContainerTagged, "field 'clContainerTagged'", ConstraintLayout.class);
    clContainerTaggedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clContainerIndependent, "field 'clContainerIndependent' and method 'onViewClicked'");
    target.clContainerIndependent = Utils.castView(view, R.id.clContainerIndependent, "field 'clContainerIndependent'", ConstraintLayout.class);
    clContainerIndependentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onViewClicked'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", CustomTextviewFonts.class);
    btnProceedView = view;
    // A second click that arrives before the first one is handled is dropped, which keeps a quick
    // double tap from opening the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    // The back button has no fragment field, so only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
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
    ChooseAddDependentFragment target = this.target;
    // A second call fails here before it can touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoIndependent = null;
    target.tvInfoTagged = null;
    target.clContainerTagged = null;
    target.clContainerIndependent = null;
    target.btnProceed = null;
    target.viewGroup = null;

    // Each listener captures the fragment, so detaching them stops these views from calling into
    // it after unbinding.
    clContainerTaggedView.setOnClickListener(null);
    clContainerTaggedView = null;
    clContainerIndependentView.setOnClickListener(null);
    clContainerIndependentView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
