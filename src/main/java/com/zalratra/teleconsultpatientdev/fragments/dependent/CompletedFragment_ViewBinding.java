/*
 * Binds CompletedFragment's relation, name and avatar views, and routes Done clicks to
 * onViewClicked(View) through a debounced listener. The Done button is held only here so that
 * unbind() can remove its listener. unbind() nulls the fragment's fields and throws if it is
 * called again.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;

public class CompletedFragment_ViewBinding implements Unbinder {
  private CompletedFragment target;

  private View btnDoneView;

  @UiThread
  public CompletedFragment_ViewBinding(final CompletedFragment target, View source) {
    this.target = target;

    View view;
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    // The layout must supply a RoundedImageView for this id, or binding fails inside the
    // constructor.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelation = null;
    target.tvFullName = null;
    target.ivAvatar = null;

    // The listener captures the fragment, so it is removed along with the reference.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
