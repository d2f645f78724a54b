/*
 * Connects TreeDependentItemView's annotated fields to the views of its inflated layout and can
 * later clear them. The constructor looks up each of the ten ids inside the given view and assigns
 * it to the matching field; ButterKnife.bind(this) in the view reaches this class by its name.
 * unbind releases those references so the view no longer holds its children.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;

public class TreeDependentItemView_ViewBinding implements Unbinder {
  private TreeDependentItemView target;

  public TreeDependentItemView_ViewBinding(TreeDependentItemView target, View view) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or its
    // view has another type, so the layout and the fields must stay in step.
    target.tvRole = Utils.findRequiredViewAsType(view, R.id.tvRole, "field 'tvRole'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.flAvatar = Utils.findRequiredViewAsType(view, R.id.flAvatar, "field 'flAvatar'", FrameLayout.class);
    target.clContainer = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.tvAction = Utils.findRequiredViewAsType(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.flAction = Utils.findRequiredViewAsType(view, R.id.flAction, "field 'flAction'", FrameLayout.class);
    target.btnRemove = Utils.findRequiredViewAsType(view, R.id.btnRemove, "field 'btnRemove'", TextView.class);
    target.flRemoveAction = Utils.findRequiredViewAsType(view, R.id.flRemoveAction, "field 'flRemoveAction'", FrameLayout.class);
    target.ivBadge = Utils.findRequiredViewAsType(view, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    TreeDependentItemView target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRole = null;
    target.ivAvatar = null;
    target.ivAdd = null;
    target.flAvatar = null;
    target.clContainer = null;
    target.tvAction = null;
    target.flAction = null;
    target.btnRemove = null;
    target.flRemoveAction = null;
    target.ivBadge = null;
  }
}
