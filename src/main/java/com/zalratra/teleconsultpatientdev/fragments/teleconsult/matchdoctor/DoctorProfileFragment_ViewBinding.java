/*
 * Connects DoctorProfileFragment to its layout: six views are found by id, type-checked and stored
 * in the fragment's fields. img_back and txt_commence get debouncing click listeners that call
 * back and commence, so the ids that trigger those methods are set here. unbind nulls the six
 * fields, detaches both listeners and rejects a second call.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DoctorProfileFragment_ViewBinding implements Unbinder {
  private DoctorProfileFragment target;

  /**
   * Kept so unbind can remove the listeners after target's fields are cleared.
   */
  private View backView;
  private View commenceView;

  public DoctorProfileFragment_ViewBinding(final DoctorProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not of the given class.
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.txtClinic = Utils.findRequiredViewAsType(source, R.id.txt_clinic, "field 'txtClinic'", TextView.class);
    target.txtRegistrationNo = Utils.findRequiredViewAsType(source, R.id.txt_registration_no, "field 'txtRegistrationNo'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
    target.txtBackground = Utils.findRequiredViewAsType(source, R.id.txt_background, "field 'txtBackground'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commence, "method 'commence'");
    commenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commence();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorProfileFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.txtClinic = null;
    target.txtRegistrationNo = null;
    target.txtRate = null;
    target.txtBackground = null;

    backView.setOnClickListener(null);
    backView = null;
    commenceView.setOnClickListener(null);
    commenceView = null;
  }
}
