/*
 * Connects the fields of ManageAppointmentListAdapter's row holder to the views in an appointment
 * row, and releases them later. The constructor looks up each view by id inside the row view and
 * stores it on the holder. unbind clears the same fields and drops the held reference, so a
 * binding can be released only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ManageAppointmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ManageAppointmentListAdapter.ViewHolder target;

  public ManageAppointmentListAdapter$ViewHolder_ViewBinding(
      ManageAppointmentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the given row view for the id and casts the view to the stated class.
    // ButterKnife's Utils raises an exception naming the quoted field if the view is missing or
    // has another type, so layout ids and field types must stay in step.
    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", CustomTextviewFonts.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", CustomTextviewFonts.class);
    target.txt_hospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txt_hospital'", CustomTextviewFonts.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", CustomTextviewFonts.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", CustomTextviewFonts.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", CustomTextviewFonts.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", CustomTextviewFonts.class);
    target.btn_reschedule = Utils.findRequiredViewAsType(source, R.id.btn_reschedule, "field 'btn_reschedule'", CustomTextviewFonts.class);
    target.bt_view_details = Utils.findRequiredViewAsType(source, R.id.bt_view_details, "field 'bt_view_details'", CustomTextviewFonts.class);
    target.txt_video_call = Utils.findRequiredViewAsType(source, R.id.txt_video_call, "field 'txt_video_call'", CustomTextviewFonts.class);
    target.btn_make_payment = Utils.findRequiredViewAsType(source, R.id.btn_make_payment, "field 'btn_make_payment'", CustomTextviewFonts.class);
    target.ln_appointment_buttons = Utils.findRequiredViewAsType(source, R.id.ln_appointment_buttons, "field 'ln_appointment_buttons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManageAppointmentListAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order. A field added to one list must
    // be added to the other.
    target.img_doctor = null;
    target.txt_name = null;
    target.txt_type = null;
    target.txt_hospital = null;
    target.txt_date = null;
    target.txt_time = null;
    target.txt_status = null;
    target.btn_cancel = null;
    target.btn_reschedule = null;
    target.bt_view_details = null;
    target.txt_video_call = null;
    target.btn_make_payment = null;
    target.ln_appointment_buttons = null;
  }
}
