/*
 * Wires a ClaimDraftHistoryAdapter row holder to its layout: six text views are looked up in the
 * row and assigned to the holder's fields, and the next-arrow view gets a click listener that
 * calls the holder's onClickItem. unbind clears the fields and detaches that listener so it no
 * longer refers to the holder.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ClaimDraftHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimDraftHistoryAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view7f0a0431;

  @UiThread
  public ClaimDraftHistoryAdapter$ViewHolder_ViewBinding(
      final ClaimDraftHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTypePatientClaim = Utils.findRequiredViewAsType(source, R.id.tv_claim_name, "field 'tvTypePatientClaim'", CustomTextviewFonts.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", CustomTextviewFonts.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextviewFonts.class);
    target.ivHospitalName = Utils.findRequiredViewAsType(source, R.id.iv_hospital_name, "field 'ivHospitalName'", CustomTextviewFonts.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", CustomTextviewFonts.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickItem'");
    view7f0a0431 = view;
    // The debouncing listener drops taps that arrive in quick succession, so one tap reaches
    // onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimDraftHistoryAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypePatientClaim = null;
    target.ivUserName = null;
    target.tvDate = null;
    target.ivHospitalName = null;
    target.tvMoney = null;
    target.ivId = null;

    view7f0a0431.setOnClickListener(null);
    view7f0a0431 = null;
  }
}
