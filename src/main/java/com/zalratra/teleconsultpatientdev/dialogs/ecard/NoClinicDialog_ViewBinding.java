/*
 * Links the btn_active view of NoClinicDialog's layout to its onClickActive method through a
 * debounced ButterKnife listener, and removes the link in unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NoClinicDialog_ViewBinding implements Unbinder {
  private NoClinicDialog target;

  private View btnActiveView;

  public NoClinicDialog_ViewBinding(NoClinicDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_active.
    view = Utils.findRequiredView(source, R.id.btn_active, "method 'onClickActive'");
    btnActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActive();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws; the listener and the view are then released so neither keeps
    // the dialog reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnActiveView.setOnClickListener(null);
    btnActiveView = null;
  }
}
