/*
 * Generated view binding for VerifyAccountResetFragment. The constructor fills the fragment's four
 * digit boxes, hidden code input, resend button and phone label from the inflated layout. It wires
 * Resend, Confirm and Back to onViewClicked with debouncing listeners that pass the tapped view,
 * so the fragment can switch on its id. unbind nulls those fields, detaches the three listeners
 * and refuses to run twice.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class VerifyAccountResetFragment_ViewBinding implements Unbinder {
  private VerifyAccountResetFragment target;

  /**
   * The clicked views are held here so unbind can remove their listeners; Confirm and Back have no
   * field in the fragment and are kept only here.
   */
  private View btnResendCodeView;

  private View btnConfirmView;

  private View btnBackView;

  public VerifyAccountResetFragment_ViewBinding(final VerifyAccountResetFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type, so layout mismatches fail when binding.
    target.edtCodeOne = Utils.findRequiredViewAsType(source, R.id.edtCodeOne, "field 'edtCodeOne'", CustomEditTextFonts.class);
    target.edtCodeTwo = Utils.findRequiredViewAsType(source, R.id.edtCodeTwo, "field 'edtCodeTwo'", CustomEditTextFonts.class);
    target.edtCodeThree = Utils.findRequiredViewAsType(source, R.id.edtCodeThree, "field 'edtCodeThree'", CustomEditTextFonts.class);
    target.edtCodeFour = Utils.findRequiredViewAsType(source, R.id.edtCodeFour, "field 'edtCodeFour'", CustomEditTextFonts.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnResendCode, "field 'btnResendCode' and method 'onViewClicked'");
    target.btnResendCode = Utils.castView(view, R.id.btnResendCode, "field 'btnResendCode'", CustomTextviewFonts.class);
    btnResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", CustomTextviewFonts.class);
    // Confirm and Back are looked up only to attach click handling, so the fragment gets no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. The fragment's view fields become null, so
   * they must not be used after unbind.
   */
  @Override
  public void unbind() {
    VerifyAccountResetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCodeOne = null;
    target.edtCodeTwo = null;
    target.edtCodeThree = null;
    target.edtCodeFour = null;
    target.edtCode = null;
    target.btnResendCode = null;
    target.txtPhoneNumber = null;

    btnResendCodeView.setOnClickListener(null);
    btnResendCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
