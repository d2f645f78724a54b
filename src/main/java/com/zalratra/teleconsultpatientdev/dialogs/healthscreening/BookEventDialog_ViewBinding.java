/*
 * Fills the two label fields of a BookEventDialog from its view tree and nulls them again on
 * unbind; each binder can be unbound once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class BookEventDialog_ViewBinding implements Unbinder {
  private BookEventDialog target;

  public BookEventDialog_ViewBinding(BookEventDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a CustomTextviewFonts,
    // so the field is not left null here.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'btnOk'", CustomTextviewFonts.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'btnCancel'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    BookEventDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
  }
}
