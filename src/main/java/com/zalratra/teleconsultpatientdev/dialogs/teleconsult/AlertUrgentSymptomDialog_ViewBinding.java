/*
 * Connects an AlertUrgentSymptomDialog to its inflated views. The constructor finds txt_left and
 * txt_right in source and gives each a debounced click listener: txt_left calls clickNo and
 * txt_right calls clickYes. unbind detaches both listeners, drops every reference and may run only
 * once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AlertUrgentSymptomDialog_ViewBinding implements Unbinder {
  private AlertUrgentSymptomDialog target;

  private View txtLeft;

  private View txtRight;

  public AlertUrgentSymptomDialog_ViewBinding(AlertUrgentSymptomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the bound method in that
    // message.
    view = Utils.findRequiredView(source, R.id.txt_left, "method 'clickNo'");
    txtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'clickYes'");
    txtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYes();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txtLeft.setOnClickListener(null);
    txtLeft = null;
    txtRight.setOnClickListener(null);
    txtRight = null;
  }
}
