/*
 * Binds the event text, date text and status bar of PhsReportAdapter's row holder to the views in
 * the report row layout, and clears them on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PhsReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhsReportAdapter.ViewHolder target;

  public PhsReportAdapter$ViewHolder_ViewBinding(PhsReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the ids: txtEvent comes from txt_phs_event_value. Each lookup throws
    // if the view is missing or has another type.
    target.txtEvent = Utils.findRequiredViewAsType(source, R.id.txt_phs_event_value, "field 'txtEvent'", CustomTextviewFonts.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_phs_date_value, "field 'txtDate'", CustomTextviewFonts.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhsReportAdapter.ViewHolder target = this.target;
    // Fails on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEvent = null;
    target.txtDate = null;
    target.ll_status = null;
  }
}
