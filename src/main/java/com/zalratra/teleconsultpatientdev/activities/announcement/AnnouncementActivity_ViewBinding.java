/*
 * Wires the announcement screen's btnBack view to AnnouncementActivity.back() and removes that
 * wiring in unbind. Clicks go through ButterKnife's debouncing listener, so rapid repeat taps do
 * not each call back().
 */
package com.zalratra.teleconsultpatientdev.activities.announcement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  private View btnBackView;

  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The first call clears target, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
