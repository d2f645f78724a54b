/*
 * Attaches a DependentProfileAdapter ViewHolder's share tag, dependent name and action button to
 * the inflated row, and detaches them in unbind. Each lookup is required and typed as TextView, so
 * the layout must supply all three ids as text views or binding fails.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DependentProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DependentProfileAdapter.ViewHolder target;

  public DependentProfileAdapter$ViewHolder_ViewBinding(DependentProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", TextView.class);
    target.txtNameDependent = Utils.findRequiredViewAsType(source, R.id.txtNameDependent, "field 'txtNameDependent'", TextView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btnSelect, "field 'btnSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    DependentProfileAdapter.ViewHolder target = this.target;
    // Once target is nulled, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShare = null;
    target.txtNameDependent = null;
    target.btnSelect = null;
  }
}
