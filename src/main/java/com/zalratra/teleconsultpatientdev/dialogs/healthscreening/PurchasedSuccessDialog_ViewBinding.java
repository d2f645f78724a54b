/*
 * Looks up a required TextView with id textView198 in a PurchasedSuccessDialog's view tree; unbind
 * always throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PurchasedSuccessDialog_ViewBinding implements Unbinder {
  public PurchasedSuccessDialog_ViewBinding(PurchasedSuccessDialog target, View source) {
    // The lookup throws if the tree has no TextView with this id.
    TextView txtTime = Utils.findRequiredViewAsType(source, R.id.textView198, "field 'txtTime'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
