/*
 * Connects an AppointmentFilterAdapter.ViewHolder to its filter-name text view and its checkbox,
 * and nulls both on unbind, which works only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AppointmentFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentFilterAdapter.ViewHolder target;

  public AppointmentFilterAdapter$ViewHolder_ViewBinding(AppointmentFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks either id or a view has a different type, so item_appointment_filter
    // must provide both.
    target.tv_filtername = Utils.findRequiredViewAsType(source, R.id.tv_filtername, "field 'tv_filtername'", CustomTextviewFonts.class);
    target.cb_checkboxfilter = Utils.findRequiredViewAsType(source, R.id.cb_checkboxfilter, "field 'cb_checkboxfilter'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AppointmentFilterAdapter.ViewHolder target = this.target;
    // The cleared target makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filtername = null;
    target.cb_checkboxfilter = null;
  }
}
