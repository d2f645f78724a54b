/*
 * Binds HealthScreeningActivity to its layout with Butter Knife. It fills four view fields and
 * attaches debouncing click listeners to four views, and every listener forwards to
 * onViewClicked(View), which switches on the view id. unbind undoes both steps.
 */
package com.zalratra.teleconsultpatientdev.activities.healthscreening;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class HealthScreeningActivity_ViewBinding implements Unbinder {
  private HealthScreeningActivity target;

  private View view2131296447;

  private View view2131296484;

  private View view2131296351;

  private View view2131296444;

  public HealthScreeningActivity_ViewBinding(final HealthScreeningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", ConstraintLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // rlCart is looked up once and serves both as the field, after the cast, and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so its id picks the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCart, "method 'onViewClicked'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthScreeningActivity target = this.target;
    // The local copy lets the fields be nulled after this.target is cleared, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.txtCount = null;
    target.rlTab = null;
    target.txtTitle = null;
    target.rlCart = null;

    // Removing each listener drops its reference to the activity.
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
