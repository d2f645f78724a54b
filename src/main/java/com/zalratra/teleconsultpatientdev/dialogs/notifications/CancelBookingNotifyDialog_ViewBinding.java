/*
 * Assigns the two buttons of a CancelBookingNotifyDialog from views found by id in a source view,
 * throwing if either id is missing or has another view type, and clears them again on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CancelBookingNotifyDialog_ViewBinding implements Unbinder {
  private CancelBookingNotifyDialog target;

  public CancelBookingNotifyDialog_ViewBinding(CancelBookingNotifyDialog target, View source) {
    this.target = target;

    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", CustomTextviewFonts.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    // Target is taken and nulled before the views are cleared, so a second unbind throws instead
    // of running twice.
    CancelBookingNotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
  }
}
