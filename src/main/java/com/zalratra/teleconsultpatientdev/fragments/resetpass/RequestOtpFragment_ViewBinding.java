/*
 * Connects a RequestOtpFragment to its layout. It looks up the email field, the user ID field and
 * the request button in source and assigns them to the fragment. Debounced clicks on the button
 * are routed to onViewClicked. unbind clears those fields and the listener, and it throws if
 * called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RequestOtpFragment_ViewBinding implements Unbinder {
  private RequestOtpFragment target;

  /**
   * Held separately so unbind can still detach the listener after target.btnRequest has been set
   * to null.
   */
  private View btnRequestView;

  public RequestOtpFragment_ViewBinding(final RequestOtpFragment target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'onViewClicked'");
    target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", CustomTextviewFonts.class);
    btnRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edtUserId, "field 'edtUserId'", CustomEditTextFonts.class);
  }

  @Override
  public void unbind() {
    RequestOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.btnRequest = null;
    target.edtUserId = null;

    btnRequestView.setOnClickListener(null);
    btnRequestView = null;
  }
}
