/*
 * Wires the btnGoHome click of MarketingPopupNotificationThankYouFragment to its onViewClicked
 * through a debouncing listener. The fragment has no bound view fields, so unbind only clears the
 * target and removes that listener. A second unbind call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.notifications;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MarketingPopupNotificationThankYouFragment_ViewBinding implements Unbinder {
  private MarketingPopupNotificationThankYouFragment target;

  /**
   * The only view held, so that unbind can detach its click listener.
   */
  private View btnGoHomeView;

  @UiThread
  public MarketingPopupNotificationThankYouFragment_ViewBinding(MarketingPopupNotificationThankYouFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnGoHome, "method 'onViewClicked'");
    btnGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // With no target fields to null, the target is cleared directly; no local copy is needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGoHomeView.setOnClickListener(null);
    btnGoHomeView = null;
  }
}
