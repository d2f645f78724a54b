/*
 * Connects the nine text fields of an appointment row holder to views in the row and clears them
 * again on unbind, which may run only once because the nulled target marks a finished binding.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ListAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAppointmentAdapter.ViewHolder target;

  public ListAppointmentAdapter$ViewHolder_ViewBinding(ListAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing from the row or
    // the view is not a TextView.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // Several field names do not match their ids, for example txtTypeTitle reads txt_address and
    // txtDoctorName reads txt_cost, so this mapping and the @BindView annotations must be changed
    // together.
    target.txtTypeTitle = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtTypeTitle'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtType'", TextView.class);
    target.txtSpecialtyTitle = Utils.findRequiredViewAsType(source, R.id.textView203, "field 'txtSpecialtyTitle'", TextView.class);
    target.txtSpecialtyName = Utils.findRequiredViewAsType(source, R.id.txt_medication, "field 'txtSpecialtyName'", TextView.class);
    target.txtDoctorTitle = Utils.findRequiredViewAsType(source, R.id.textView205, "field 'txtDoctorTitle'", TextView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtDoctorName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ListAppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtTypeTitle = null;
    target.txtType = null;
    target.txtSpecialtyTitle = null;
    target.txtSpecialtyName = null;
    target.txtDoctorTitle = null;
    target.txtDoctorName = null;
    target.txtDate = null;
    target.txtTime = null;
  }
}
