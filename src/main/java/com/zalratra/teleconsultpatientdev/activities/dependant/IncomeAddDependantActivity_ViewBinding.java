/*
 * Connects the back button of IncomeAddDependantActivity to onViewClicked through a debouncing
 * click listener, on top of the parent class's bindings, and detaches that listener on unbind.
 */
package com.zalratra.teleconsultpatientdev.activities.dependant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MainActivity_ViewBinding;

public class IncomeAddDependantActivity_ViewBinding extends MainActivity_ViewBinding {
  private IncomeAddDependantActivity target;

  private View view7f0a0088;

  public IncomeAddDependantActivity_ViewBinding(final IncomeAddDependantActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws when the layout has no btnBack view.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IncomeAddDependantActivity target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;

    super.unbind();
  }
}
