/*
 * Connects a RedeemAdapter row holder to its layout: the constructor finds the avatar image and
 * the text views for name, code, redeem date and description in the row view and stores them in
 * the holder, and unbind releases them.
 */
package com.zalratra.teleconsultpatientdev.adapters.rewards;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RedeemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedeemAdapter.ViewHolder target;

  public RedeemAdapter$ViewHolder_ViewBinding(RedeemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type; the
    // quoted field name goes into that error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.txtRewardName = Utils.findRequiredViewAsType(source, R.id.txtRewardName, "field 'txtRewardName'", CustomTextviewFonts.class);
    target.txtRewardCode = Utils.findRequiredViewAsType(source, R.id.txtRewardCode, "field 'txtRewardCode'", CustomTextviewFonts.class);
    target.txtRedeemDate = Utils.findRequiredViewAsType(source, R.id.txtRedeemDate, "field 'txtRedeemDate'", CustomTextviewFonts.class);
    target.txtRewardDescription = Utils.findRequiredViewAsType(source, R.id.txtRewardDescription, "field 'txtRewardDescription'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    RedeemAdapter.ViewHolder target = this.target;
    // Nulling the target before the views makes a repeated unbind fail at the check above instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtRewardName = null;
    target.txtRewardCode = null;
    target.txtRedeemDate = null;
    target.txtRewardDescription = null;
  }
}
