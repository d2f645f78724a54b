/*
 * Finds btnConfirm and btnDoItLater in source and assigns them to CompleteMedicationDialog. unbind
 * nulls both and throws if run again.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CompleteMedicationDialog_ViewBinding implements Unbinder {
  private CompleteMedicationDialog target;

  public CompleteMedicationDialog_ViewBinding(CompleteMedicationDialog target, View source) {
    this.target = target;

    // Throws if btnConfirm or btnDoItLater is missing or is not a CustomTextviewFonts, so
    // dialog_complete_medication must define both.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", CustomTextviewFonts.class);
    target.btnDoItLater = Utils.findRequiredViewAsType(source, R.id.btnDoItLater, "field 'btnDoItLater'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    CompleteMedicationDialog target = this.target;
    // A nulled target means unbind already ran, so a repeat call throws instead of repeating the
    // clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.btnDoItLater = null;
  }
}
