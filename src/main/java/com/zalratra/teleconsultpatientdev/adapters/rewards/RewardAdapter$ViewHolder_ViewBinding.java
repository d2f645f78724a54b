/*
 * Connects a RewardAdapter row holder to its layout: the constructor finds the end-time, avatar,
 * name and description views in the row view, checking each view's type, and stores them in the
 * holder. unbind clears those fields and the target, so the holder no longer keeps the views.
 */
package com.zalratra.teleconsultpatientdev.adapters.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class RewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardAdapter.ViewHolder target;

  public RewardAdapter$ViewHolder_ViewBinding(RewardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not of the requested class.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.txtNameReward = Utils.findRequiredViewAsType(source, R.id.txtNameReward, "field 'txtNameReward'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.imgAvatar = null;
    target.txtNameReward = null;
    target.txtDescription = null;
  }
}
