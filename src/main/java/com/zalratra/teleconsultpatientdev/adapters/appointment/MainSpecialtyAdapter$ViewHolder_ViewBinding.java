/*
 * Connects the specialty name and image fields of a specialty row holder to views in the row, and
 * nulls them on unbind, which throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MainSpecialtyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainSpecialtyAdapter.ViewHolder target;

  public MainSpecialtyAdapter$ViewHolder_ViewBinding(MainSpecialtyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The name view must be a CustomTextviewFonts and both ids must exist in the row, or the
    // lookup throws naming the field.
    target.txtMainSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_main_specialty, "field 'txtMainSpecialty'", CustomTextviewFonts.class);
    target.imgMainSpecialty = Utils.findRequiredViewAsType(source, R.id.img_main_specialty, "field 'imgMainSpecialty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainSpecialtyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMainSpecialty = null;
    target.imgMainSpecialty = null;
  }
}
