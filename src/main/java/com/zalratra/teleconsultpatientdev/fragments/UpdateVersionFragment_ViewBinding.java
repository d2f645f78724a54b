/*
 * Connects UpdateVersionFragment's fields to its layout: the title and content texts plus the
 * update and skip buttons. Both buttons send clicks through debouncing listeners to the fragment's
 * single onViewClicked, which tells them apart by the view passed in. unbind clears the four
 * fields and detaches both listeners, and it can run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class UpdateVersionFragment_ViewBinding implements Unbinder {
  private UpdateVersionFragment target;

  /**
   * Kept so unbind can remove the update button's listener.
   */
  private View view7f0a010b;

  /**
   * Kept so unbind can remove the skip button's listener.
   */
  private View view7f0a0101;

  public UpdateVersionFragment_ViewBinding(final UpdateVersionFragment target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    // Looked up once and used both as the btnUpdateVersion field and as a click source.
    view = Utils.findRequiredView(source, R.id.btnUpdateVersion, "field 'btnUpdateVersion' and method 'onViewClicked'");
    target.btnUpdateVersion = Utils.castView(view, R.id.btnUpdateVersion, "field 'btnUpdateVersion'", CustomTextviewFonts.class);
    view7f0a010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The skip button is likewise both a field and a click source.
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", CustomTextviewFonts.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateVersionFragment target = this.target;
    // Because target is nulled next, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;
    target.btnUpdateVersion = null;
    target.btnSkip = null;

    // Detaching stops the buttons from calling into an unbound fragment.
    view7f0a010b.setOnClickListener(null);
    view7f0a010b = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}
