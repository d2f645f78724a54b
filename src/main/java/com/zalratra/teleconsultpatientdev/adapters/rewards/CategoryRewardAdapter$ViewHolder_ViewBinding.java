/*
 * Connects a CategoryRewardAdapter row holder to its layout: the constructor finds the icon and
 * name views in the row view and stores them in the holder, and unbind clears them again.
 */
package com.zalratra.teleconsultpatientdev.adapters.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CategoryRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryRewardAdapter.ViewHolder target;

  public CategoryRewardAdapter$ViewHolder_ViewBinding(CategoryRewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
    target.txtNameCategory = Utils.findRequiredViewAsType(source, R.id.txtNameCategory, "field 'txtNameCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryRewardAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategory = null;
    target.txtNameCategory = null;
  }
}
