/*
 * Finds tvWelcome and the Proceed button in the inflated view for
 * CompletedValidateDependentActivity, routes Proceed clicks to its onViewClicked together with the
 * clicked view, and clears both in unbind.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CompletedValidateDependentActivity_ViewBinding implements Unbinder {
  private CompletedValidateDependentActivity target;

  private View btnProceedView;

  public CompletedValidateDependentActivity_ViewBinding(final CompletedValidateDependentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
    btnProceedView = view;
    // The debouncing listener drops repeat clicks that arrive while one is still being handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so a second unbind throws instead
    // of touching released views.
    CompletedValidateDependentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;

    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
