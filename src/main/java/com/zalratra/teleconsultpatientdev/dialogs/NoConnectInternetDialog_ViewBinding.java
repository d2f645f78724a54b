/*
 * Sends btnRetry clicks on NoConnectInternetDialog to onViewClicked and removes that listener on
 * unbind. The dialog has no bound fields to set or clear.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NoConnectInternetDialog_ViewBinding implements Unbinder {
  private NoConnectInternetDialog target;

  private View view7f0a00ee;

  public NoConnectInternetDialog_ViewBinding(final NoConnectInternetDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if btnRetry is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onViewClicked'");
    view7f0a00ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks and clears the target field directly; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
  }
}
