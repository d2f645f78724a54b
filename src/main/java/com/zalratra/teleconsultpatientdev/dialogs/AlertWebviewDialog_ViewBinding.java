/*
 * Connects AlertWebviewDialog's btnFirst to clickOk and btnSecond to clickMoreDetails, using
 * debouncing listeners that ignore rapid repeat clicks. unbind removes both listeners and clears
 * the target, and throws when repeated.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AlertWebviewDialog_ViewBinding implements Unbinder {
  private AlertWebviewDialog target;

  private View view7f0a00b8;

  private View view7f0a00f6;

  public AlertWebviewDialog_ViewBinding(final AlertWebviewDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btnFirst is absent from source. The found view is stored so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnFirst, "method 'clickOk'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSecond, "method 'clickMoreDetails'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreDetails();
      }
    });
  }

  @Override
  public void unbind() {
    // The nulled target is the only guard, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
