/*
 * Wires the scanner layout's btn_back view to CustomScannerActivity.onViewClicked and removes the
 * listener on unbind, following the same pattern as the other activity bindings.
 */
package com.zalratra.teleconsultpatientdev.activities.scanner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CustomScannerActivity_ViewBinding implements Unbinder {
  private CustomScannerActivity target;

  private View view7f0a011d;

  public CustomScannerActivity_ViewBinding(final CustomScannerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_back is missing from the layout, and the message names
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0a011d = view;
    // Debouncing drops repeat taps that arrive before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared, so calling unbind twice throws instead
    // of dereferencing the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
