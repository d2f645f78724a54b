/*
 * Attaches the debounced click listener of R.id.btnBack to
 * MarketingNotificationActivity.onViewClicked and removes it again in unbind(). No view field is
 * assigned on the activity.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MarketingNotificationActivity_ViewBinding implements Unbinder {
  private MarketingNotificationActivity target;

  private View btnBackView;

  /**
   * target is final so the anonymous listener can capture it, and the field is set separately for
   * unbind().
   */
  public MarketingNotificationActivity_ViewBinding(final MarketingNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly; after the first unbind() it is null, so a second call throws
    // before touching btnBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the captured activity reference from the back button.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
