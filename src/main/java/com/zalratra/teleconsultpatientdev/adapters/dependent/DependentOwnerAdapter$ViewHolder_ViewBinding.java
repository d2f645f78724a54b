/*
 * Binds a DependentOwnerAdapter ViewHolder's name and email text fields to the row layout, and
 * nulls them on unbind. After that the holder must not touch those fields. Both views are
 * required, so a layout lacking either id fails at bind time.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DependentOwnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DependentOwnerAdapter.ViewHolder target;

  public DependentOwnerAdapter$ViewHolder_ViewBinding(DependentOwnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtNameDependent = Utils.findRequiredViewAsType(source, R.id.txtNameDependent, "field 'txtNameDependent'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    DependentOwnerAdapter.ViewHolder target = this.target;
    // Throws on a second call because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNameDependent = null;
    target.txtEmail = null;
  }
}
