/*
 * Binds the specialty name text and image of ProfessionAdapter's row holder to views in the
 * specialty row layout, and releases them on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ProfessionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfessionAdapter.ViewHolder target;

  public ProfessionAdapter$ViewHolder_ViewBinding(ProfessionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.txtMainSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_main_specialty, "field 'txtMainSpecialty'", CustomTextviewFonts.class);
    target.imgMainSpecialty = Utils.findRequiredViewAsType(source, R.id.img_main_specialty, "field 'imgMainSpecialty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfessionAdapter.ViewHolder target = this.target;
    // A second unbind fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMainSpecialty = null;
    target.imgMainSpecialty = null;
  }
}
