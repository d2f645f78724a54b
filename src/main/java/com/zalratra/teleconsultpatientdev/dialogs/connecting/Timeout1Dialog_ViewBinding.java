/*
 * Binder for Timeout1Dialog and, through inheritance, its subclasses. The constructor finds both
 * buttons in source and wraps each in a DebouncingOnClickListener, and unbind removes both once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.connecting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

/**
 * Connects txt_left to clickLeft and txt_right to clickRight.
 */
public class Timeout1Dialog_ViewBinding implements Unbinder {
  private Timeout1Dialog target;

  private View txtLeft;

  private View txtRight;

  public Timeout1Dialog_ViewBinding(final Timeout1Dialog target, View source) {
    this.target = target;

    View view;
    // A layout without txt_left fails here, so any subclass layout must keep both ids.
    view = Utils.findRequiredView(source, R.id.txt_left, "method 'clickLeft'");
    txtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'clickRight'");
    txtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding only works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are dropped so the views no longer hold the dialog.
    txtLeft.setOnClickListener(null);
    txtLeft = null;
    txtRight.setOnClickListener(null);
    txtRight = null;
  }
}
