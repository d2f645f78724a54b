/*
 * Wires a ViewPdfFragment to its layout. The constructor fetches the WebView and the refresh
 * layout into the fragment and puts a click handler on the share icon that calls onClickShare, and
 * unbind reverses both. The icon view is kept in a field so that unbind can detach its listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.recordsummary;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ViewPdfFragment_ViewBinding implements Unbinder {
  private ViewPdfFragment target;

  private View view112;

  @UiThread
  public ViewPdfFragment_ViewBinding(final ViewPdfFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    view112 = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a single
    // tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPdfFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.swipe_refresh_layout = null;

    // Removing the listener stops the icon from calling into the fragment after unbind.
    view112.setOnClickListener(null);
    view112 = null;
  }
}
