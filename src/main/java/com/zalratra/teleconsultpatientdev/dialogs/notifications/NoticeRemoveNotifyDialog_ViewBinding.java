/*
 * Assigns btnYes and btnNo of a NoticeRemoveNotifyDialog from views found by id in source,
 * throwing if either is missing or has another type, and nulls them on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NoticeRemoveNotifyDialog_ViewBinding implements Unbinder {
  private NoticeRemoveNotifyDialog target;

  public NoticeRemoveNotifyDialog_ViewBinding(NoticeRemoveNotifyDialog target, View source) {
    this.target = target;

    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", CustomTextviewFonts.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared before the buttons.
    NoticeRemoveNotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
  }
}
