/*
 * Binds NoticeRemovePaymentDialog's no and yes views to its clickNo and clickYes methods, keeping
 * the views so unbind can detach them. The constructor must run first, and unbind may run only
 * once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NoticeRemovePaymentDialog_ViewBinding implements Unbinder {
  private NoticeRemovePaymentDialog target;

  private View view7f0a0a07;

  private View view7f0a0a57;

  public NoticeRemovePaymentDialog_ViewBinding(NoticeRemovePaymentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_no, "method 'clickNo'");
    view7f0a0a07 = view;
    // The debouncing listener drops further clicks that come in quick succession, so a double tap
    // calls clickNo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_yes, "method 'clickYes'");
    view7f0a0a57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYes();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from reaching the dialog after unbind.
    view7f0a0a07.setOnClickListener(null);
    view7f0a0a07 = null;
    view7f0a0a57.setOnClickListener(null);
    view7f0a0a57 = null;
  }
}
