/*
 * Wires the three views that a MedicineRecordAdapter row holder uses to the matching views in its
 * inflated row layout, and later releases them. The constructor fills the holder's fields by id,
 * and unbind clears them once.
 */
package com.zalratra.teleconsultpatientdev.adapters.record;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MedicineRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineRecordAdapter.ViewHolder target;

  public MedicineRecordAdapter$ViewHolder_ViewBinding(MedicineRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtMedicineName = Utils.findRequiredViewAsType(source, R.id.txt_medicine_name, "field 'txtMedicineName'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txtDetails'", TextView.class);
    target.cslMedicine = Utils.findRequiredViewAsType(source, R.id.cslMedicine, "field 'cslMedicine'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    MedicineRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMedicineName = null;
    target.txtDetails = null;
    target.cslMedicine = null;
  }
}
