/*
 * Connects the dialog's txt_left and txt_right views to its clickYes and clickNo methods, and
 * removes that wiring on unbind. The two view references are kept only so unbind can detach their
 * listeners.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NoticeCancelIncomingCallDialog_ViewBinding implements Unbinder {
  private NoticeCancelIncomingCallDialog target;

  private View txtLeftView;
  private View txtRightView;

  public NoticeCancelIncomingCallDialog_ViewBinding(NoticeCancelIncomingCallDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text names the method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.txt_left, "method 'clickYes'");
    txtLeftView = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs, so a quick
    // double tap calls clickYes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'clickNo'");
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txtLeftView.setOnClickListener(null);
    txtLeftView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
