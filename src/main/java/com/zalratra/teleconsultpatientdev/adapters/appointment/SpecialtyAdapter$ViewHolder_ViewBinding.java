/*
 * Connects a SpecialtyAdapter row holder to its layout: the constructor looks up the specialty
 * text and image views in the row and stores them in the holder's fields, and unbind drops those
 * references again so the holder no longer points at its views.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SpecialtyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialtyAdapter.ViewHolder target;

  @UiThread
  public SpecialtyAdapter$ViewHolder_ViewBinding(SpecialtyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_specialty, "field 'txtSpecialty'", CustomTextviewFonts.class);
    target.imgSpecialty = Utils.findRequiredViewAsType(source, R.id.img_specialty, "field 'imgSpecialty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialtyAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSpecialty = null;
    target.imgSpecialty = null;
  }
}
