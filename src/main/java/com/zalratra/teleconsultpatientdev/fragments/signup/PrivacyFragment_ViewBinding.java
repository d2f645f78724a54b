/*
 * Connects PrivacyFragment's pdfView and btnAgree fields to views in the inflated layout and
 * routes clicks on btnAgree to onViewClicked. The constructor does the binding and unbind undoes
 * it, clearing the fragment's fields and the click listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  private View btnAgreeView;

  public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout has no view with this id.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", CustomTextviewFonts.class);
    // Kept so that unbind can remove the click listener.
    btnAgreeView = view;
    // The debouncing listener ignores extra clicks that arrive right after one is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.btnAgree = null;

    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
