/*
 * Wires a CheckOtpVisitDialog's views into its fields by id, using ButterKnife's Unbinder
 * contract. Every field except txtTypeSend is required, so a layout that lacks one of them fails
 * at bind time. txtTypeSend is looked up as optional and is left null when absent. Only resetEmail
 * gets a click listener, a debouncing one that calls toResetEmail, and its view is kept so unbind
 * can remove it. unbind clears all nine fields and that listener, and throws IllegalStateException
 * on a second call.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkotp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CheckOtpVisitDialog_ViewBinding implements Unbinder {
  private CheckOtpVisitDialog target;

  private View resetEmailView;

  public CheckOtpVisitDialog_ViewBinding(final CheckOtpVisitDialog target, View source) {
    this.target = target;

    View view;
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", CustomTextviewFonts.class);
    // This optional lookup raises no error when R.id.txtTypeSend is missing from the inflated
    // layout; setEmailOtp and setPhoneOtp check for that case.
    target.txtTypeSend = Utils.findOptionalViewAsType(source, R.id.txtTypeSend, "field 'txtTypeSend'", CustomTextviewFonts.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", CustomEditTextFonts.class);
    target.requestOtp = Utils.findRequiredViewAsType(source, R.id.requestOtp, "field 'requestOtp'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resetEmail, "field 'resetEmail' and method 'toResetEmail'");
    target.resetEmail = Utils.castView(view, R.id.resetEmail, "field 'resetEmail'", CustomTextviewFonts.class);
    resetEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toResetEmail();
      }
    });
    target.txtEmailSendTo = Utils.findRequiredViewAsType(source, R.id.txtEmailSendTo, "field 'txtEmailSendTo'", CustomTextviewFonts.class);
    target.txtExpireIn = Utils.findRequiredViewAsType(source, R.id.txtExpireIn, "field 'txtExpireIn'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    CheckOtpVisitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.btnApply = null;
    target.txtTypeSend = null;
    target.edtOtp = null;
    target.requestOtp = null;
    target.txtEmail = null;
    target.btn_back = null;
    target.resetEmail = null;
    target.txtEmailSendTo = null;
    target.txtExpireIn = null;

    resetEmailView.setOnClickListener(null);
    resetEmailView = null;
  }
}
