/*
 * Binds the single-sign-in dialog's OK button, the extra view and the content text by id into its
 * fields. OK taps are routed through a debouncing listener to onClickOk. unbind clears the three
 * fields, detaches that listener and can run only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SingleSignInDialog_ViewBinding implements Unbinder {
  private SingleSignInDialog target;

  /**
   * Kept so unbind can remove the click listener from the button after the dialog's btnOk field is
   * cleared.
   */
  private View btnOkView;

  public SingleSignInDialog_ViewBinding(SingleSignInDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClickOk'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", CustomTextviewFonts.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    SingleSignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.view = null;
    target.txtContent = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
