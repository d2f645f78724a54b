/*
 * Binds the download button of an appointment document row to its holder field and releases it
 * again; the constructor must run before unbind, and unbind may run only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AppointmentDocumentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentDocumentsAdapter.ViewHolder target;

  public AppointmentDocumentsAdapter$ViewHolder_ViewBinding(AppointmentDocumentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btn_download_receipt = Utils.findRequiredViewAsType(source, R.id.btn_download_receipt, "field 'btn_download_receipt'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    AppointmentDocumentsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_download_receipt = null;
  }
}
