/*
 * Wires the registration dialog's views from an inflated layout. It looks up the NRIC edit field,
 * the status text, the submit button and the cancel text by id and stores them in the dialog's
 * fields. Typing and taps are forwarded to the dialog's onTextChanged, onClickSubmit and
 * onClickCancel. The constructor keeps each view it attached a listener to, so unbind can detach
 * exactly those listeners and clear every field. Unbind may run only once, because it clears
 * target and a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RegistrationWithIdentificationDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeat call.
   */
  private RegistrationWithIdentificationDialog target;

  private View edtNricView;

  /**
   * Held so unbind can remove this same watcher instance from the same view, since removal needs
   * the identical object.
   */
  private TextWatcher edtNricTextWatcher;

  private View btnSubmitView;

  private View txtCancelView;

  public RegistrationWithIdentificationDialog_ViewBinding(
      RegistrationWithIdentificationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with this id, so a
    // layout change shows up at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.edt_nric, "field 'edt_nric' and method 'onTextChanged'");
    target.edt_nric = Utils.castView(view, R.id.edt_nric, "field 'edt_nric'", CustomEditTextFonts.class);
    edtNricView = view;
    edtNricTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtNricTextWatcher);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", CustomTextviewFonts.class);
    btnSubmitView = view;
    // The debouncing listener drops repeat taps that arrive before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onClickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", CustomTextviewFonts.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationWithIdentificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    target.edt_nric = null;
    target.txt_status = null;
    target.btnSubmit = null;
    target.txtCancel = null;

    ((TextView) edtNricView).removeTextChangedListener(edtNricTextWatcher);
    edtNricTextWatcher = null;
    edtNricView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
