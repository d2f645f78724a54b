/*
 * Binds AlertDialog's views. It fills ivWarning and routes clicks on txt_no to clickNo and on
 * txt_yes to clickYes, through debouncing listeners that drop rapid repeat clicks. unbind undoes
 * all three and throws if run twice.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  private View view7f0a0a07;

  private View view7f0a0a57;

  public AlertDialog_ViewBinding(final AlertDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if iv_warning is missing from source or is not an ImageView.
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_no, "method 'clickNo'");
    view7f0a0a07 = view;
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
    // The target is held in a local so its ivWarning can still be cleared after the field is
    // nulled. The nulled field marks the binding as spent for any later unbind.
    AlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWarning = null;

    view7f0a0a07.setOnClickListener(null);
    view7f0a0a07 = null;
    view7f0a0a57.setOnClickListener(null);
    view7f0a0a57 = null;
  }
}
