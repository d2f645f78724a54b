/*
 * Wires the incoming-call layout into the fields of IncomingCallDialog. The constructor looks up
 * six views in source and stores them on target, and unbind sets them back to null so the dialog
 * no longer holds them.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.ncorti.slidetoact.SlideTwoWayView;

public class IncomingCallDialog_ViewBinding implements Unbinder {
  private IncomingCallDialog target;

  public IncomingCallDialog_ViewBinding(IncomingCallDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted text names the field in that message. Note that imgDoctor comes from the
    // imageView38 id.
    target.slideAnswer = Utils.findRequiredViewAsType(source, R.id.slide_answer, "field 'slideAnswer'", SlideTwoWayView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.imageView38, "field 'imgDoctor'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.txtClinic = Utils.findRequiredViewAsType(source, R.id.txt_clinic, "field 'txtClinic'", TextView.class);
    target.txtCorporate = Utils.findRequiredViewAsType(source, R.id.txt_corporate, "field 'txtCorporate'", TextView.class);
    target.textView155 = Utils.findRequiredViewAsType(source, R.id.textView155, "field 'textView155'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomingCallDialog target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideAnswer = null;
    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.txtClinic = null;
    target.txtCorporate = null;
    target.textView155 = null;
  }
}
