/*
 * Fills a medication price row's name, price and quantity fields from the row view by id and type,
 * and empties them again on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PriceMedicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceMedicationAdapter.ViewHolder target;

  public PriceMedicationAdapter$ViewHolder_ViewBinding(PriceMedicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field must find a TextView under its id, or binding fails.
    target.txtMedication = Utils.findRequiredViewAsType(source, R.id.txt_medication, "field 'txtMedication'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_qty, "field 'txtQty'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceMedicationAdapter.ViewHolder target = this.target;
    // A cleared target means unbind has already run, so a second call throws rather than repeating
    // the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMedication = null;
    target.txtPrice = null;
    target.txtQty = null;
  }
}
