/*
 * Binds txt_fee_warning to PreAuthorEcardDialog.txtFeeWarning and routes taps on btnAgree and
 * btnDisAgree to its single onViewClicked method. The tapped view is passed along so that method
 * can switch on its id. unbind reverses every step.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PreAuthorEcardDialog_ViewBinding implements Unbinder {
  private PreAuthorEcardDialog target;

  private View btnAgreeView;

  private View btnDisAgreeView;

  public PreAuthorEcardDialog_ViewBinding(final PreAuthorEcardDialog target, View source) {
    this.target = target;

    View view;
    target.txtFeeWarning = Utils.findRequiredViewAsType(source, R.id.txt_fee_warning, "field 'txtFeeWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onViewClicked'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, is what lets onViewClicked tell the two buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDisAgree, "method 'onViewClicked'");
    btnDisAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local because this.target is cleared first, which makes any later unbind call
    // throw, while the dialog's field still needs nulling.
    PreAuthorEcardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFeeWarning = null;

    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnDisAgreeView.setOnClickListener(null);
    btnDisAgreeView = null;
  }
}
