/*
 * Wires a ConfirmOtpFragment to its inflated layout. The constructor looks up each required view
 * in source, casts it to the field's type and stores it on the fragment. It also attaches a
 * debounced click listener to the reset button that calls onViewClicked. unbind reverses this by
 * nulling the fragment's view fields and detaching the listener, and it may run only once per
 * binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpass;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ConfirmOtpFragment_ViewBinding implements Unbinder {
  private ConfirmOtpFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's btnReset
   * field has been cleared.
   */
  private View btnResetView;

  public ConfirmOtpFragment_ViewBinding(final ConfirmOtpFragment target, View source) {
    this.target = target;

    View view;
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", CustomEditTextFonts.class);
    // Found as a plain View first because the same view serves as both the btnReset field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", CustomTextviewFonts.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtTextExpire = Utils.findRequiredViewAsType(source, R.id.txtTextExpire, "field 'txtTextExpire'", CustomTextviewFonts.class);
    target.txtTimeExpire = Utils.findRequiredViewAsType(source, R.id.txtTimeExpire, "field 'txtTimeExpire'", CustomTextviewFonts.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", CustomTextviewFonts.class);
    target.lnlOtpExpire = Utils.findRequiredViewAsType(source, R.id.lnlOtpExpire, "field 'lnlOtpExpire'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOtpFragment target = this.target;
    // A second unbind call fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOtp = null;
    target.btnReset = null;
    target.txtTextExpire = null;
    target.txtTimeExpire = null;
    target.txtEmail = null;
    target.lnlOtpExpire = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
