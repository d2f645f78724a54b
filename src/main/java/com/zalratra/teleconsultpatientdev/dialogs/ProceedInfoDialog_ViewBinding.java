/*
 * Fills the dialog's tvInfo field and routes taps on btnProceed and btnCancel to its onViewClicked
 * handler, and undoes both on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ProceedInfoDialog_ViewBinding implements Unbinder {
  private ProceedInfoDialog target;

  private View btnProceedView;
  private View btnCancelView;

  public ProceedInfoDialog_ViewBinding(ProceedInfoDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if tvInfo is missing or is not a TextView, so setInfo can rely on the field once
    // binding has run.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
    btnProceedView = view;
    // Debounced: further clicks are ignored until a posted re-enable runs, so a double tap
    // confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets tvInfo be cleared after this.target is nulled. A second unbind throws.
    ProceedInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
