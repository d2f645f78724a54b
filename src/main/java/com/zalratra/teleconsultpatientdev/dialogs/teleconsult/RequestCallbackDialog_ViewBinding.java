/*
 * Wires a RequestCallbackDialog's txt_no and txt_yes views to clickNo and clickYes through
 * debounced click listeners. unbind removes both listeners and clears the references. It throws on
 * a second call, because target is already null by then.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class RequestCallbackDialog_ViewBinding implements Unbinder {
  private RequestCallbackDialog target;

  private View txtNo;

  private View txtYes;

  public RequestCallbackDialog_ViewBinding(RequestCallbackDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no txt_no view, and the message names clickNo.
    view = Utils.findRequiredView(source, R.id.txt_no, "method 'clickNo'");
    txtNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_yes, "method 'clickYes'");
    txtYes = view;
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

    txtNo.setOnClickListener(null);
    txtNo = null;
    txtYes.setOnClickListener(null);
    txtYes = null;
  }
}
