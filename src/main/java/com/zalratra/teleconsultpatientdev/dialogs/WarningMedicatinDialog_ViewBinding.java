/*
 * Binds the warning dialog's yes and no buttons by id as CustomTextviewFonts, failing with the
 * field name if either is missing or of another type. unbind nulls both fields and target, so a
 * second unbind throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class WarningMedicatinDialog_ViewBinding implements Unbinder {
  private WarningMedicatinDialog target;

  public WarningMedicatinDialog_ViewBinding(WarningMedicatinDialog target, View source) {
    this.target = target;

    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", CustomTextviewFonts.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    WarningMedicatinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
  }
}
