/*
 * Binds a CountdownDialog to its views. It assigns imgCountdown and root directly on the dialog
 * and wires btnCancel to onViewClicked through a debounced click listener. unbind clears those
 * fields and the listener, and throws if it is called a second time.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CountdownDialog_ViewBinding implements Unbinder {
  private CountdownDialog target;

  private View btnCancel;

  public CountdownDialog_ViewBinding(CountdownDialog target, View source) {
    this.target = target;

    // Throws if either view is missing or is not of the expected type.
    target.imgCountdown = Utils.findRequiredViewAsType(source, R.id.imgCountdown, "field 'imgCountdown'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the dialog's fields can still be cleared after this.target is set to
    // null.
    CountdownDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCountdown = null;
    target.root = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
