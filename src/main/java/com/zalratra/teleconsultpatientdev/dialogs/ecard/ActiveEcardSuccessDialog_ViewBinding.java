/*
 * Links the btn_active view of ActiveEcardSuccessDialog's layout to its onClickActive method
 * through a ButterKnife click listener that filters rapid repeat taps, and undoes that link in
 * unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ActiveEcardSuccessDialog_ViewBinding implements Unbinder {
  private ActiveEcardSuccessDialog target;

  private View btnActiveView;

  public ActiveEcardSuccessDialog_ViewBinding(ActiveEcardSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_active; the description string goes into that error.
    view = Utils.findRequiredView(source, R.id.btn_active, "method 'onClickActive'");
    btnActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActive();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnActiveView.setOnClickListener(null);
    btnActiveView = null;
  }
}
