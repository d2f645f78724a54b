/*
 * Connects RequestAppointmentActivity to its layout through ButterKnife. The constructor looks up
 * each view by id, checks its type and stores it in the activity's field. It then hooks debounced
 * click listeners on the submit text, the date row and the back button, which call submit,
 * selectDate and back. unbind reverses all of this once, nulling the fields and detaching the
 * listeners, and may only run after the constructor.
 */
package com.zalratra.teleconsultpatientdev.activities.healthscreening;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class RequestAppointmentActivity_ViewBinding implements Unbinder {
  private RequestAppointmentActivity target;

  /**
   * Kept only so that unbind can remove the click listeners: viewSource is the submit view,
   * viewSource1 the date row and viewSource2 the back button.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  public RequestAppointmentActivity_ViewBinding(final RequestAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change that drops one of these ids fails here.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtClinic = Utils.findRequiredViewAsType(source, R.id.txt_clinic, "field 'txtClinic'", TextView.class);
    target.spinnerPreferTime = Utils.findRequiredViewAsType(source, R.id.spinner_prefer_time, "field 'spinnerPreferTime'", Spinner.class);
    target.spinnerClinic = Utils.findRequiredViewAsType(source, R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
    target.txtClinicName = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name, "field 'txtClinicName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    // txt_submit is both a field and a click source, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'submit'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    viewSource = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.txt213 = Utils.findRequiredViewAsType(source, R.id.textView213, "field 'txt213'", TextView.class);
    target.lnl = Utils.findRequiredViewAsType(source, R.id.lnl, "field 'lnl'", ConstraintLayout.class);
    // The date row has no field; only its click is bound, to selectDate.
    view = Utils.findRequiredView(source, R.id.constraintLayout45, "method 'selectDate'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RequestAppointmentActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtTime = null;
    target.txtClinic = null;
    target.spinnerPreferTime = null;
    target.spinnerClinic = null;
    target.txtClinicName = null;
    target.txtAddress = null;
    target.txtPhoneNumber = null;
    target.txtDoctorName = null;
    target.txtSubmit = null;
    target.txt213 = null;
    target.lnl = null;

    // The listeners capture target, so removing them stops the views from holding references to
    // the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
