/*
 * Binds a ClaimHistoryAdapter row holder to its views: the constructor resolves the claim type,
 * claimant name, date, provider, amount and reference text views into the holder's fields and
 * hooks the next-arrow view to the holder's onClickItem. unbind reverses both steps, nulling the
 * fields and removing that click listener.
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

public class ClaimHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimHistoryAdapter.ViewHolder target;

  /**
   * Reference to the arrow view, held only so unbind can detach its listener.
   */
  private View view7f0a0431;

  @UiThread
  public ClaimHistoryAdapter$ViewHolder_ViewBinding(final ClaimHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTypePatientClaim = Utils.findRequiredViewAsType(source, R.id.tv_claim_name, "field 'tvTypePatientClaim'", CustomTextviewFonts.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", CustomTextviewFonts.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextviewFonts.class);
    target.ivHospitalName = Utils.findRequiredViewAsType(source, R.id.iv_hospital_name, "field 'ivHospitalName'", CustomTextviewFonts.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", CustomTextviewFonts.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", CustomTextviewFonts.class);
    // findRequiredView throws if the arrow is absent from the layout, naming the onClickItem
    // method in its message.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickItem'");
    view7f0a0431 = view;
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
    ClaimHistoryAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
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
