/*
 * Connects a DependentAdapter ViewHolder's three text fields (share tag, dependent name and select
 * button) to views in the row layout, and releases them in unbind. Each lookup is required, so a
 * layout missing any of these ids fails when the holder is bound.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DependentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DependentAdapter.ViewHolder target;

  public DependentAdapter$ViewHolder_ViewBinding(DependentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", TextView.class);
    target.txtNameDependent = Utils.findRequiredViewAsType(source, R.id.txtNameDependent, "field 'txtNameDependent'", TextView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btnSelect, "field 'btnSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    DependentAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShare = null;
    target.txtNameDependent = null;
    target.btnSelect = null;
  }
}
