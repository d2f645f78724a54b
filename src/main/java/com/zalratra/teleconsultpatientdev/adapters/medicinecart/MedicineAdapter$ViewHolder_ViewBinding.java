/*
 * Connects a medicine row holder to its name label, details label and selection checkbox, looking
 * each up by id in the row view, and clears all three on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineAdapter.ViewHolder target;

  public MedicineAdapter$ViewHolder_ViewBinding(MedicineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and the expected type; the quoted field name goes
    // into the error raised otherwise.
    target.txtMedicineName = Utils.findRequiredViewAsType(source, R.id.txt_medicine_name, "field 'txtMedicineName'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txtDetails'", TextView.class);
    target.cbSelectMedicine = Utils.findRequiredViewAsType(source, R.id.cbSelectMedicine, "field 'cbSelectMedicine'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MedicineAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMedicineName = null;
    target.txtDetails = null;
    target.cbSelectMedicine = null;
  }
}
