/*
 * Binds a PreAuthorisationDialog. It assigns cbDoNotShowMessage and txtFeeWarning on the dialog
 * and gives btnAgree and btnDisAgree debounced click listeners that both call onViewClicked with
 * the tapped view. unbind clears the two fields and both listeners, and may run only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PreAuthorisationDialog_ViewBinding implements Unbinder {
  private PreAuthorisationDialog target;

  private View btnAgree;

  private View btnDisAgree;

  public PreAuthorisationDialog_ViewBinding(PreAuthorisationDialog target, View source) {
    this.target = target;

    target.cbDoNotShowMessage = Utils.findRequiredViewAsType(source, R.id.cbDoNotShowMessage, "field 'cbDoNotShowMessage'", CheckBox.class);
    target.txtFeeWarning = Utils.findRequiredViewAsType(source, R.id.txt_fee_warning, "field 'txtFeeWarning'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onViewClicked'");
    btnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDisAgree, "method 'onViewClicked'");
    btnDisAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is set to null before the dialog's fields are cleared.
    PreAuthorisationDialog target = this.target;
    // Rejects a repeated unbind; the first call has already released everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDoNotShowMessage = null;
    target.txtFeeWarning = null;

    btnAgree.setOnClickListener(null);
    btnAgree = null;
    btnDisAgree.setOnClickListener(null);
    btnDisAgree = null;
  }
}
