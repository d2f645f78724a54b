/*
 * Binds the title and the tappable label of a RequestSubmitSuccessDialog and routes a click on the
 * label to requestAppointment. On unbind it nulls both fields and removes the click listener. A
 * binder can be unbound only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class RequestSubmitSuccessDialog_ViewBinding implements Unbinder {
  private RequestSubmitSuccessDialog target;

  /**
   * Holds the clicked view so unbind can detach its listener after the dialog's field has been
   * nulled.
   */
  private View view7f0a0701;

  public RequestSubmitSuccessDialog_ViewBinding(RequestSubmitSuccessDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; its message names both so a missing
    // id reports each use.
    view = Utils.findRequiredView(source, R.id.textView199, "field 'textView' and method 'requestAppointment'");
    target.textView = Utils.castView(view, R.id.textView199, "field 'textView'", TextView.class);
    view7f0a0701 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so the
    // listener is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestAppointment();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestSubmitSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.textView = null;
    target.txtTitle = null;

    // Removing the listener stops late clicks from reaching a dialog whose fields are already
    // null.
    view7f0a0701.setOnClickListener(null);
    view7f0a0701 = null;
  }
}
