/*
 * Binds the profession checkbox of ManageAppointmentProfessionAdapter's row holder to its view,
 * and clears it again on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ManageAppointmentProfessionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageAppointmentProfessionAdapter.ViewHolder target;

  public ManageAppointmentProfessionAdapter$ViewHolder_ViewBinding(
      ManageAppointmentProfessionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or the view is not a CheckBox.
    target.chk_profession = Utils.findRequiredViewAsType(source, R.id.chk_profession, "field 'chk_profession'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ManageAppointmentProfessionAdapter.ViewHolder target = this.target;
    // A second unbind call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chk_profession = null;
  }
}
