/*
 * Connects a DoctorHourAdapter.ViewHolder to its hour text view, and nulls it on unbind, which
 * works only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DoctorHourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorHourAdapter.ViewHolder target;

  public DoctorHourAdapter$ViewHolder_ViewBinding(DoctorHourAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no CustomTextviewFonts with id txtHour.
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    DoctorHourAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHour = null;
  }
}
