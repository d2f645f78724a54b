/*
 * Assigns txtTitle and txtContent of an IncomingCallbackDialog from views found by id and nulls
 * them on unbind; txtOk is not handled here.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class IncomingCallbackDialog_ViewBinding implements Unbinder {
  private IncomingCallbackDialog target;

  public IncomingCallbackDialog_ViewBinding(IncomingCallbackDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or names a view of another type, so the
    // layout must hold both ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textView84, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.textView86, "field 'txtContent'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    IncomingCallbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;
  }
}
