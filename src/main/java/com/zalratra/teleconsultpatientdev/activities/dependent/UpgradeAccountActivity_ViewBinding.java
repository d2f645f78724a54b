/*
 * Connects the back button of UpgradeAccountActivity to its onViewClicked handler, on top of the
 * bindings the parent class makes, and removes both again in unbind.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MainActivity_ViewBinding;

public class UpgradeAccountActivity_ViewBinding extends MainActivity_ViewBinding {
  private UpgradeAccountActivity target;

  private View btnBackView;

  public UpgradeAccountActivity_ViewBinding(final UpgradeAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener filters out rapid repeat clicks, so one tap runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; this class clears its own listener and view reference before the
    // parent releases its bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
