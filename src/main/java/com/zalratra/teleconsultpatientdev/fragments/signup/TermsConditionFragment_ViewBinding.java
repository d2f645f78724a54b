/*
 * Generated view binding for TermsConditionFragment. The constructor looks up the PDF view, Agree
 * button and WebView in the inflated layout and routes Agree clicks to onViewClicked through a
 * debouncing listener; unbind clears those references and the listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class TermsConditionFragment_ViewBinding implements Unbinder {
  private TermsConditionFragment target;

  private View btnAgreeView;

  public TermsConditionFragment_ViewBinding(final TermsConditionFragment target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // Required-view lookups throw with the quoted description if the id is absent from the layout,
    // so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", CustomTextviewFonts.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.wbTerms, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsConditionFragment target = this.target;
    // unbind may run only once; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.btnAgree = null;
    target.webView = null;

    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
