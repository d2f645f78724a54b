/*
 * Connects SelectDoctorFragment's annotated view fields and its back-button handler to an inflated
 * layout, and undoes this in unbind. Every lookup is required: a missing id or a view of the wrong
 * type throws during binding, and the message names the field.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SelectDoctorFragment_ViewBinding implements Unbinder {
  private SelectDoctorFragment target;

  private View viewBtnBack;

  /**
   * source is the root view that holds all the ids; the back button is kept in a field so unbind
   * can later remove its listener.
   */
  public SelectDoctorFragment_ViewBinding(final SelectDoctorFragment target, View source) {
    this.target = target;

    View view;
    target.ln_doctors = Utils.findRequiredViewAsType(source, R.id.ln_doctors, "field 'ln_doctors'", LinearLayout.class);
    target.txtDoctorSpecialtyTitle = Utils.findRequiredViewAsType(source, R.id.txt_doctor_specialty_title, "field 'txtDoctorSpecialtyTitle'", CustomTextviewFonts.class);
    target.rcvDoctors = Utils.findRequiredViewAsType(source, R.id.rcv_doctors, "field 'rcvDoctors'", RecyclerView.class);
    target.rg_consult_type = Utils.findRequiredViewAsType(source, R.id.rg_consult_type, "field 'rg_consult_type'", RadioGroup.class);
    target.rcvDoctorsFilter = Utils.findRequiredViewAsType(source, R.id.rcv_doctors_filter, "field 'rcvDoctorsFilter'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClicked'");
    viewBtnBack = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
  }

  /**
   * Can run only once, because target is cleared at the start and a second call throws. Nulling
   * the fields and the listener stops the fragment and button from holding each other after the
   * views are gone.
   */
  @Override
  public void unbind() {
    SelectDoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_doctors = null;
    target.txtDoctorSpecialtyTitle = null;
    target.rcvDoctors = null;
    target.rg_consult_type = null;
    target.rcvDoctorsFilter = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
