/*
 * Fills tv_no and tv_yes on SucideThoughDialog from the source view, then nulls them on unbind,
 * which throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.dialogs.selfassessment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SucideThoughDialog_ViewBinding implements Unbinder {
  private SucideThoughDialog target;

  public SucideThoughDialog_ViewBinding(SucideThoughDialog target, View source) {
    this.target = target;

    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", CustomTextviewFonts.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and clearing use one reference after
    // this.target is reset.
    SucideThoughDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no = null;
    target.tv_yes = null;
  }
}
