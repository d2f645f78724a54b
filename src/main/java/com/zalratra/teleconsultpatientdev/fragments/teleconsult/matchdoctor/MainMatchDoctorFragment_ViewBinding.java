/*
 * The constructor only checks the layout: img_doctor must exist and be an ImageView, or
 * findRequiredViewAsType throws IllegalStateException, and the found view is not stored anywhere.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MainMatchDoctorFragment_ViewBinding implements Unbinder {

  public MainMatchDoctorFragment_ViewBinding(MainMatchDoctorFragment target, View source) {
    Utils.findRequiredViewAsType(source,
        R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
