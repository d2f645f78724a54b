/*
 * Fills the seven views of TeleConsultAdapter.ViewHolder from a row view and nulls them again on
 * unbind. Unlike the required lookups in the other bindings, every lookup here is optional, so an
 * id absent from the row leaves its field null instead of failing. loadData calls methods on each
 * of these fields, so it depends on the layout containing all seven ids. A second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class TeleConsultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeleConsultAdapter.ViewHolder target;

  public TeleConsultAdapter$ViewHolder_ViewBinding(TeleConsultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The optional lookup still checks the type, so a view that has the right id but a different
    // class fails here.
    target.tv_seedetails = Utils.findOptionalViewAsType(source, R.id.tv_seedetails, "field 'tv_seedetails'", CustomTextviewFonts.class);
    target.tv_clinicname = Utils.findOptionalViewAsType(source, R.id.tv_clinicname, "field 'tv_clinicname'", CustomTextviewFonts.class);
    target.tv_clinicspeciality = Utils.findOptionalViewAsType(source, R.id.tv_clinicspeciality, "field 'tv_clinicspeciality'", CustomTextviewFonts.class);
    target.tv_totalamount = Utils.findOptionalViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", CustomTextviewFonts.class);
    target.tv_collectiontype = Utils.findOptionalViewAsType(source, R.id.tv_collectiontype, "field 'tv_collectiontype'", CustomTextviewFonts.class);
    target.tv_consultdateandtime = Utils.findOptionalViewAsType(source, R.id.tv_consultdateandtime, "field 'tv_consultdateandtime'", CustomTextviewFonts.class);
    target.ll_rootforclicnic = Utils.findOptionalViewAsType(source, R.id.ll_rootforclicnic, "field 'll_rootforclicnic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeleConsultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seedetails = null;
    target.tv_clinicname = null;
    target.tv_clinicspeciality = null;
    target.tv_totalamount = null;
    target.tv_collectiontype = null;
    target.tv_consultdateandtime = null;
    target.ll_rootforclicnic = null;
  }
}
