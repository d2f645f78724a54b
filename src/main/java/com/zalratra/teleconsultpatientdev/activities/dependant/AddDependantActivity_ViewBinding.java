/*
 * Connects the btnBack view of AddDependantActivity to its onViewClicked method through a
 * debounced click listener, and unbind detaches that listener. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.activities.dependant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AddDependantActivity_ViewBinding implements Unbinder {
  private AddDependantActivity target;

  private View btnBackView;

  public AddDependantActivity_ViewBinding(final AddDependantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target acts as the cleared flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captured target, so it is removed to stop the view from keeping the activity
    // reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
