/*
 * Connects a DoctorFeesAdapter.ViewHolder to its description and fee text views, and nulls both on
 * unbind, which works only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DoctorFeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorFeesAdapter.ViewHolder target;

  public DoctorFeesAdapter$ViewHolder_ViewBinding(DoctorFeesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present as CustomTextviewFonts in the row, or the lookup throws.
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", CustomTextviewFonts.class);
    target.txtFee = Utils.findRequiredViewAsType(source, R.id.txt_fee, "field 'txtFee'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    DoctorFeesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDesc = null;
    target.txtFee = null;
  }
}
