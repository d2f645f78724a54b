/*
 * Fills and clears the single OK label field of a PromoCodeWrongDialog; a second unbind throws.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PromoCodeWrongDialog_ViewBinding implements Unbinder {
  private PromoCodeWrongDialog target;

  public PromoCodeWrongDialog_ViewBinding(PromoCodeWrongDialog target, View source) {
    this.target = target;

    // Throws if txt_ok is missing or not a CustomTextviewFonts.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'btnOk'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    PromoCodeWrongDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
  }
}
