package com.zalratra.teleconsultpatientdev.fragments.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class FAQFragment_ViewBinding implements Unbinder {
  // FAQFragment declares no field for the web view, so nothing is stored.
  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    // The layout is still checked for R.id.webview as a WebView; a missing or mistyped view fails
    // here.
    Utils.findRequiredViewAsType(source, R.id.webview, "field 'browser'", WebView.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
