/*
 * Wires an IdentityVerifycationFragment to its inflated layout. The constructor finds each
 * required view in source and stores it on the fragment's fields. It routes clicks on four buttons
 * into the fragment's single onViewClicked handler. Those four views are also kept here so unbind
 * can clear their listeners later. Unbind may run only once, because a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class IdentityVerifycationFragment_ViewBinding implements Unbinder {
  private IdentityVerifycationFragment target;

  /**
   * Unbind reads the clicked views from these fields rather than from the fragment, so it can
   * still detach their listeners after the fragment's own fields are nulled.
   */
  private View view7f0a0100;

  private View view7f0a00b9;

  private View view7f0a0104;

  private View view7f0a0088;

  public IdentityVerifycationFragment_ViewBinding(final IdentityVerifycationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the quoted text in the
    // message, so a layout missing any of these views fails at bind time. Each button gets its own
    // debouncing listener, but every listener passes the clicked view as p0 to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnSingaporean, "field 'btnSingaporean' and method 'onViewClicked'");
    target.btnSingaporean = Utils.castView(view, R.id.btnSingaporean, "field 'btnSingaporean'", CustomTextviewFonts.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForeigner, "field 'btnForeigner' and method 'onViewClicked'");
    target.btnForeigner = Utils.castView(view, R.id.btnForeigner, "field 'btnForeigner'", CustomTextviewFonts.class);
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", CustomTextviewFonts.class);
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = view;
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewWrapper = Utils.findRequiredViewAsType(source, R.id.view_wrapper, "field 'viewWrapper'", ViewGroup.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    IdentityVerifycationFragment target = this.target;
    // Because target is cleared just below, a second unbind always reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSingaporean = null;
    target.btnForeigner = null;
    target.btnSubmit = null;
    target.btnBack = null;
    target.viewWrapper = null;
    target.layoutContent = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
