/*
 * Assigns btnDeleteAccount and btnCancel from source onto DeleteAccountDialog. unbind clears both
 * and throws when called twice.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DeleteAccountDialog_ViewBinding implements Unbinder {
  private DeleteAccountDialog target;

  public DeleteAccountDialog_ViewBinding(DeleteAccountDialog target, View source) {
    this.target = target;

    // Throws if either id is absent or its view is not a CustomTextviewFonts, so
    // dialog_delete_account must contain both.
    target.btnDeleteAccount = Utils.findRequiredViewAsType(source, R.id.btnDeleteAccount, "field 'btnDeleteAccount'", CustomTextviewFonts.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    DeleteAccountDialog target = this.target;
    // The first unbind nulls this.target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDeleteAccount = null;
    target.btnCancel = null;
  }
}
