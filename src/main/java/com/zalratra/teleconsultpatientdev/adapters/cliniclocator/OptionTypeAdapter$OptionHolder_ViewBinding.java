/*
 * Wires an OptionHolder's title text and divider fields to views in its row layout, and unbind
 * drops both references so the holder no longer points into that layout. Both lookups are
 * required, so a layout lacking either id fails at bind time.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class OptionTypeAdapter$OptionHolder_ViewBinding implements Unbinder {
  private OptionTypeAdapter.OptionHolder target;

  public OptionTypeAdapter$OptionHolder_ViewBinding(OptionTypeAdapter.OptionHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'tvTitle'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    OptionTypeAdapter.OptionHolder target = this.target;
    // Nulling target first makes any second unbind call throw, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.view = null;
  }
}
