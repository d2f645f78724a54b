/*
 * Binds the four text views and the image view of ElogHistoryAdapter.ViewHolder to their layout
 * ids and clears them on unbind, following ButterKnife's Unbinder contract. Each lookup uses
 * findRequiredViewAsType, so a missing id or a view of another class throws at bind time with the
 * field named in the message.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ElogHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElogHistoryAdapter.ViewHolder target;

  @UiThread
  public ElogHistoryAdapter$ViewHolder_ViewBinding(ElogHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", CustomTextviewFonts.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", CustomTextviewFonts.class);
    target.ivHospitalName = Utils.findRequiredViewAsType(source, R.id.iv_hospital_name, "field 'ivHospitalName'", CustomTextviewFonts.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextviewFonts.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElogHistoryAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivId = null;
    target.ivUserName = null;
    target.ivHospitalName = null;
    target.tvDate = null;
    target.ivNext = null;
  }
}
