/*
 * Connects the five TextViews of an appointment row (name, address, description, date and time) to
 * ItemAppointmentAdapter.ViewHolder when the holder is created, and nulls them on unbind. Each
 * lookup is required, so a row layout that lacks any of these ids fails immediately rather than
 * later in loadData.
 */
package com.zalratra.teleconsultpatientdev.adapters.trackmyhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ItemAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemAppointmentAdapter.ViewHolder target;

  public ItemAppointmentAdapter$ViewHolder_ViewBinding(ItemAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes a second unbind throw
    // IllegalStateException instead of repeating the work.
    this.target = null;

    target.txtName = null;
    target.txtAddress = null;
    target.txtDes = null;
    target.txtDate = null;
    target.txtTime = null;
  }
}
