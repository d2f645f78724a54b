/*
 * Binds DiscoverWebViewActivity's back button, title and WebView to its fields and sends
 * back-button taps to clickBack. unbind clears those fields and detaches the listener.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DiscoverWebViewActivity_ViewBinding implements Unbinder {
  private DiscoverWebViewActivity target;

  /**
   * Held so unbind can still detach the click listener after the activity's field is set to null.
   */
  private View ivBackFromDiscoverView;

  public DiscoverWebViewActivity_ViewBinding(final DiscoverWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_backfromdiscover, "field 'iv_backfromdiscover' and method 'clickBack'");
    target.iv_backfromdiscover = Utils.castView(view, R.id.iv_backfromdiscover, "field 'iv_backfromdiscover'", ImageView.class);
    ivBackFromDiscoverView = view;
    // Taps are forwarded to clickBack, which takes no view argument, so the tapped view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittlefordiscover, "field 'tvTitle'", TextView.class);
    target.wv_discover = Utils.findRequiredViewAsType(source, R.id.wv_discover, "field 'wv_discover'", WebView.class);
  }

  @Override
  public void unbind() {
    DiscoverWebViewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_backfromdiscover = null;
    target.tvTitle = null;
    target.wv_discover = null;

    ivBackFromDiscoverView.setOnClickListener(null);
    ivBackFromDiscoverView = null;
  }
}
