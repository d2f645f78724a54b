/*
 * Binds TermFragment's scroll view, WebView and content layout by id in the constructor; each view
 * must exist with the matching type. unbind clears those three fields, and a second call throws
 * IllegalStateException. No click listeners are set.
 */
package com.zalratra.teleconsultpatientdev.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.VerticalNestedScrollView;

public class TermFragment_ViewBinding implements Unbinder {
  private TermFragment target;

  public TermFragment_ViewBinding(TermFragment target, View source) {
    this.target = target;

    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", VerticalNestedScrollView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TermFragment target = this.target;
    // target is nulled below, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContent = null;
    target.webView1 = null;
    target.llContent = null;
  }
}
