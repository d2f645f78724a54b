/*
 * Binds the medication and price text views of a PriceDrugAdapter row holder to its layout by id,
 * and throws if either view is missing or of another type. unbind releases both.
 */
package com.zalratra.teleconsultpatientdev.adapters.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PriceDrugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceDrugAdapter.ViewHolder target;

  public PriceDrugAdapter$ViewHolder_ViewBinding(PriceDrugAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtMedication = Utils.findRequiredViewAsType(source, R.id.txt_medication, "field 'txtMedication'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes any second unbind throw rather than repeat.
    PriceDrugAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMedication = null;
    target.txtPrice = null;
  }
}
