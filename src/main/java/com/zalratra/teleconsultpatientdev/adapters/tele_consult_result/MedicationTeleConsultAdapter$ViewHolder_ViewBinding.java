/*
 * Binds the medicine name, price and quantity text views of
 * MedicationTeleConsultAdapter.ViewHolder from a row view, and nulls them on unbind. Each lookup
 * is required and typed as TextView, so a row layout missing any of the three ids fails when the
 * binding is built. A second unbind throws IllegalStateException because target is cleared on the
 * first call.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MedicationTeleConsultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicationTeleConsultAdapter.ViewHolder target;

  public MedicationTeleConsultAdapter$ViewHolder_ViewBinding(
      MedicationTeleConsultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtMedication = Utils.findRequiredViewAsType(source, R.id.tv_txt_medicine_name, "field 'txtMedication'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.tv_txt_medicineprice, "field 'txtPrice'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.tv_txt_quantity, "field 'txtQty'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicationTeleConsultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMedication = null;
    target.txtPrice = null;
    target.txtQty = null;
  }
}
