/*
 * Assigns the dialog's ll_cancel and ll_call fields from the source view and clears them again on
 * unbind, which may be called only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.selfassessment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class EmergencyCallAlertDialog_ViewBinding implements Unbinder {
  private EmergencyCallAlertDialog target;

  public EmergencyCallAlertDialog_ViewBinding(EmergencyCallAlertDialog target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a LinearLayout.
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmergencyCallAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.ll_cancel = null;
    target.ll_call = null;
  }
}
