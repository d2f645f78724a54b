/*
 * Assigns the dialog's txtEnable and txtNotNow from the inflated source view, requiring both to be
 * CustomTextviewFonts, and sets them back to null on unbind. No listeners are attached here, and a
 * second unbind throws.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RequestPermissionToCallDialog_ViewBinding implements Unbinder {
  private RequestPermissionToCallDialog target;

  public RequestPermissionToCallDialog_ViewBinding(RequestPermissionToCallDialog target,
      View source) {
    this.target = target;

    target.txtEnable = Utils.findRequiredViewAsType(source, R.id.txtEnable, "field 'txtEnable'", CustomTextviewFonts.class);
    target.txtNotNow = Utils.findRequiredViewAsType(source, R.id.txtNotNow, "field 'txtNotNow'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the dialog's fields can be cleared after this.target is released.
    RequestPermissionToCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEnable = null;
    target.txtNotNow = null;
  }
}
