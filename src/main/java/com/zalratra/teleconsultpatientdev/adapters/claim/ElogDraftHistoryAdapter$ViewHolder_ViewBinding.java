/*
 * Binds the six text views of ElogDraftHistoryAdapter.ViewHolder to their layout ids through
 * ButterKnife's Unbinder contract, and releases them on unbind. The constructor looks up each view
 * with findRequiredViewAsType, which throws if an id is missing or holds a view of another class.
 * unbind nulls every field, and a second call throws IllegalStateException because the target
 * reference is cleared on the first call.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ElogDraftHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElogDraftHistoryAdapter.ViewHolder target;

  @UiThread
  public ElogDraftHistoryAdapter$ViewHolder_ViewBinding(ElogDraftHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when the view is missing or of the wrong
    // class.
    target.tvTypePatientClaim = Utils.findRequiredViewAsType(source, R.id.tv_claim_name, "field 'tvTypePatientClaim'", CustomTextviewFonts.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", CustomTextviewFonts.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextviewFonts.class);
    target.ivHospitalName = Utils.findRequiredViewAsType(source, R.id.iv_hospital_name, "field 'ivHospitalName'", CustomTextviewFonts.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", CustomTextviewFonts.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", CustomTextviewFonts.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElogDraftHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypePatientClaim = null;
    target.ivUserName = null;
    target.tvDate = null;
    target.ivHospitalName = null;
    target.tvMoney = null;
    target.ivId = null;
  }
}
