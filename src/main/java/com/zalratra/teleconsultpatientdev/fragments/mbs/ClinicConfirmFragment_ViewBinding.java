/*
 * Connects ClinicConfirmFragment's fields to views in its inflated layout and routes taps on
 * btnDone and btn_back to its onViewClicked. unbind undoes both and may run only once. Each
 * required lookup throws if its id is missing or the view has the wrong type, so the layout must
 * contain every listed id.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ClinicConfirmFragment_ViewBinding implements Unbinder {
  private ClinicConfirmFragment target;

  private View btnDoneView;

  private View btnBackView;

  public ClinicConfirmFragment_ViewBinding(final ClinicConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.txtNameClinic = Utils.findRequiredViewAsType(source, R.id.txtNameClinic, "field 'txtNameClinic'", CustomTextviewFonts.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", CustomTextviewFonts.class);
    target.txtCurrent = Utils.findRequiredViewAsType(source, R.id.txtCurrent, "field 'txtCurrent'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", CustomTextviewFonts.class);
    btnDoneView = view;
    // The debouncing listener ignores a tap that arrives right after one it has just handled, so a
    // quick double tap cannot open two cancel dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back has no field on the fragment; its view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClinicConfirmFragment target = this.target;
    // A second unbind call throws here instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNameClinic = null;
    target.tvClinicAddress = null;
    target.txtCurrent = null;
    target.btnDone = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
