/*
 * Binds InformVerifyInviteFragment's tvInfo to the view with the same id and nulls it on unbind;
 * calling unbind a second time throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class InformVerifyInviteFragment_ViewBinding implements Unbinder {
  private InformVerifyInviteFragment target;

  public InformVerifyInviteFragment_ViewBinding(InformVerifyInviteFragment target, View source) {
    this.target = target;

    // Throws if the layout has no tvInfo view or that view is not a TextView.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    InformVerifyInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
  }
}
