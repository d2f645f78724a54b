/*
 * Fills the message, Yes and No fields of a NoticeRemovePurchaseDialog from its view tree and
 * nulls them on unbind. A binder can be unbound only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NoticeRemovePurchaseDialog_ViewBinding implements Unbinder {
  private NoticeRemovePurchaseDialog target;

  public NoticeRemovePurchaseDialog_ViewBinding(NoticeRemovePurchaseDialog target, View source) {
    this.target = target;

    // Each of the three lookups throws if its id is absent or has the wrong view type.
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", CustomTextviewFonts.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", CustomTextviewFonts.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    NoticeRemovePurchaseDialog target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the inflated views.
    target.txtMessage = null;
    target.btnYes = null;
    target.btnNo = null;
  }
}
