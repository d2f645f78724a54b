/*
 * Connects OptionLegalFragment to its inflated layout. The constructor looks up four views by id,
 * stores the consent view in the fragment's btnConsent field, and routes clicks on consent, terms
 * and privacy to onViewClicked(View) and clicks on back to onViewClicked(). Each looked-up view is
 * kept so unbind can detach every listener and clear the fragment's field; after that the binder
 * cannot be used again.
 */
package com.zalratra.teleconsultpatientdev.fragments.legal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class OptionLegalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound field and click calls; set to null by unbind to mark the binding
   * as cleared.
   */
  private OptionLegalFragment target;

  private View btnConsentView;

  private View btnTermsView;

  private View btnPrivacyView;

  private View btnBackView;

  @UiThread
  public OptionLegalFragment_ViewBinding(OptionLegalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is what
    // its error message reports, so a layout missing btnConsent fails at bind time rather than on
    // first click.
    view = Utils.findRequiredView(source, R.id.btnConsent, "field 'btnConsent' and method 'onViewClicked'");
    // castView checks that the found view really is a CustomTextviewFonts before it is written
    // into the fragment.
    target.btnConsent = Utils.castView(view, R.id.btnConsent, "field 'btnConsent'", CustomTextviewFonts.class);
    btnConsentView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on an entry opens
    // its detail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTerms, "method 'onViewClicked'");
    btnTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacy, "method 'onViewClicked'");
    btnPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button calls the no-argument overload, which is how the fragment tells it apart
        // from the three menu entries sharing onViewClicked(View).
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionLegalFragment target = this.target;
    // A second call to unbind fails here instead of touching listeners and views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind hits the check above even if a step
    // below throws.
    this.target = null;

    target.btnConsent = null;

    // Removing each listener lets the views stop holding the anonymous listeners, which in turn
    // reference the fragment.
    btnConsentView.setOnClickListener(null);
    btnConsentView = null;
    btnTermsView.setOnClickListener(null);
    btnTermsView = null;
    btnPrivacyView.setOnClickListener(null);
    btnPrivacyView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
