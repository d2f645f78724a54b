/*
 * Stores the btnYes and btnNo found in source onto CancelTimeOutTwoDialog. unbind clears them and
 * refuses a second call.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CancelTimeOutTwoDialog_ViewBinding implements Unbinder {
  private CancelTimeOutTwoDialog target;

  public CancelTimeOutTwoDialog_ViewBinding(CancelTimeOutTwoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws on a missing id or on a view that is not a
    // CustomTextviewFonts.
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", CustomTextviewFonts.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    CancelTimeOutTwoDialog target = this.target;
    // After the first unbind this.target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
  }
}
