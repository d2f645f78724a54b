/*
 * Connects the txtName field of a SymptomAdapter.ViewHolder to its view in the symptom row, and
 * clears that field on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicalhistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SymptomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymptomAdapter.ViewHolder target;

  @UiThread
  public SymptomAdapter$ViewHolder_ViewBinding(SymptomAdapter.ViewHolder target, View source) {
    this.target = target;

    // Finds R.id.txtName in the row and casts it to CustomTextviewFonts; the quoted field name
    // labels the error raised if that fails.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextviewFonts.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymptomAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
