/*
 * Fills the dialog's btnYes and btnNo fields from the layout and clears them on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NoticeRemoveAppointmentDialog_ViewBinding implements Unbinder {
  private NoticeRemoveAppointmentDialog target;

  public NoticeRemoveAppointmentDialog_ViewBinding(NoticeRemoveAppointmentDialog target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomTextviewFonts; the quoted text names
    // the field in the message.
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", CustomTextviewFonts.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields still be cleared after this.target is nulled. A second call
    // throws.
    NoticeRemoveAppointmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
  }
}
