/*
 * Connects a DoctorSpecialtyAdapter.ViewHolder to the views of one doctor row. The constructor
 * looks up ten views by id in the given root view and stores them in the holder's fields. Later,
 * unbind sets those fields back to null. Between the two calls the binding keeps the holder in its
 * target field, and unbind can succeed only once per binding.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ConstraintLayout;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DoctorSpecialtyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind is detected.
   */
  private DoctorSpecialtyAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws IllegalStateException, naming the
   * field in its message, when the layout lacks an id or the view under it is not of the requested
   * type, so the layout and the field types must stay in step.
   */
  @UiThread
  public DoctorSpecialtyAdapter$ViewHolder_ViewBinding(DoctorSpecialtyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", ImageView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", CustomTextviewFonts.class);
    target.txtDoctorSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_doctor_specialty_title, "field 'txtDoctorSpecialty'", CustomTextviewFonts.class);
    target.txtHospital = Utils.findRequiredViewAsType(source, R.id.txtHospital, "field 'txtHospital'", CustomTextviewFonts.class);
    target.cl_no_slots_available = Utils.findRequiredViewAsType(source, R.id.cl_no_slots_available, "field 'cl_no_slots_available'", ConstraintLayout.class);
    target.ln_doctor_details = Utils.findRequiredViewAsType(source, R.id.ln_doctor_details, "field 'ln_doctor_details'", LinearLayout.class);
    target.wv_details = Utils.findRequiredViewAsType(source, R.id.wv_details, "field 'wv_details'", WebView.class);
    target.rcv_fees = Utils.findRequiredViewAsType(source, R.id.rcv_fees, "field 'rcv_fees'", RecyclerView.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", CustomTextviewFonts.class);
  }

  /**
   * Takes the holder and clears target before nulling the fields, so a second call finds null and
   * throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoctorSpecialtyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFavorite = null;
    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.txtDoctorSpecialty = null;
    target.txtHospital = null;
    target.cl_no_slots_available = null;
    target.ln_doctor_details = null;
    target.wv_details = null;
    target.rcv_fees = null;
    target.btn_select = null;
  }
}
