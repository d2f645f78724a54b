/*
 * Wires the row's TextView into SymptomAdapter.ViewHolder.txtSymptom when the holder is built and
 * clears it on unbind. The stored target doubles as a guard, so a second unbind throws.
 */
package com.zalratra.teleconsultpatientdev.adapters.teleconsult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SymptomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymptomAdapter.ViewHolder target;

  public SymptomAdapter$ViewHolder_ViewBinding(SymptomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtSymptom = Utils.findRequiredViewAsType(source, R.id.txtSymptom, "field 'txtSymptom'", TextView.class);
  }

  @Override
  public void unbind() {
    SymptomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the field makes any later unbind call fail the check above.
    this.target = null;

    target.txtSymptom = null;
  }
}
