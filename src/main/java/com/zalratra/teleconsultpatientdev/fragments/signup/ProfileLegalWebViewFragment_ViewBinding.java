/*
 * Connects ProfileLegalWebViewFragment's webView, tv_header and btnBack fields to views in the
 * inflated layout and routes btnBack clicks to onViewClicked. Each lookup throws if the layout
 * lacks the id. unbind clears the three fields and removes the listener, and throws if called
 * twice.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ProfileLegalWebViewFragment_ViewBinding implements Unbinder {
  private ProfileLegalWebViewFragment target;

  private View btnBackView;

  public ProfileLegalWebViewFragment_ViewBinding(final ProfileLegalWebViewFragment target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.wbTerms, "field 'webView'", WebView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // Kept so that unbind can detach the listener from the same view.
    btnBackView = view;
    // The debouncing listener drops repeat clicks that follow too closely, so back is not pressed
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileLegalWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_header = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    // Dropping this reference together with target lets the view and fragment be freed after
    // unbind.
    btnBackView = null;
  }
}
