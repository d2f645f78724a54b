/*
 * Connects the back button in the layout to VerifyDependentActivity's onViewClicked, on top of the
 * parent binding, so both sets of bindings are set up and torn down together.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MainActivity_ViewBinding;

public class VerifyDependentActivity_ViewBinding extends MainActivity_ViewBinding {
  private VerifyDependentActivity target;

  private View view2131296354;

  public VerifyDependentActivity_ViewBinding(final VerifyDependentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view2131296354 = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat taps, so one press calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw, and the parent unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;

    super.unbind();
  }
}
