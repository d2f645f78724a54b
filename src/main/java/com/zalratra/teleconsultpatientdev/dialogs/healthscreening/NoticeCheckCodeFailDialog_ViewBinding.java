/*
 * Fills and later clears the single OK label field of a NoticeCheckCodeFailDialog; unbinding twice
 * throws.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NoticeCheckCodeFailDialog_ViewBinding implements Unbinder {
  private NoticeCheckCodeFailDialog target;

  public NoticeCheckCodeFailDialog_ViewBinding(NoticeCheckCodeFailDialog target, View source) {
    this.target = target;

    // The lookup throws if btnOk is missing or is not a CustomTextviewFonts.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    NoticeCheckCodeFailDialog target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
  }
}
