/*
 * Binds the three views FoundDoctorFragment reads, img_doctor, txt_doctor_name and slide_answer,
 * into its fields, throwing IllegalStateException if any id is missing or has the wrong type. It
 * sets no click listeners because the fragment attaches the slider's listener itself; unbind nulls
 * the fields and throws if called twice.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.ncorti.slidetoact.SlideToActView;

public class FoundDoctorFragment_ViewBinding implements Unbinder {
  private FoundDoctorFragment target;

  public FoundDoctorFragment_ViewBinding(FoundDoctorFragment target, View source) {
    this.target = target;

    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.slide_answer, "field 'slideToActView'", SlideToActView.class);
  }

  @Override
  public void unbind() {
    FoundDoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.slideToActView = null;
  }
}
