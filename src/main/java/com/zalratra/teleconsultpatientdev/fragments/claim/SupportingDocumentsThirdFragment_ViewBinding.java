/*
 * Binds a SupportingDocumentsThirdFragment to its layout. The constructor finds the three claim
 * text views and the back button by id, writes them into the fragment's fields and sends button
 * taps to nextFragment. unbind clears those fields and the listener, and it throws if the bindings
 * were already cleared.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SupportingDocumentsThirdFragment_ViewBinding implements Unbinder {
  private SupportingDocumentsThirdFragment target;

  /**
   * Held so the listener can still be removed after target.btnBackEclaim has been set to null.
   */
  private View btnBackEclaimView;

  public SupportingDocumentsThirdFragment_ViewBinding(final SupportingDocumentsThirdFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvClaimProcess = Utils.findRequiredViewAsType(source, R.id.tv_claim_process, "field 'tvClaimProcess'", CustomTextviewFonts.class);
    target.tvClaimRegister = Utils.findRequiredViewAsType(source, R.id.tv_claim_register, "field 'tvClaimRegister'", CustomTextviewFonts.class);
    target.tvClaimNumber = Utils.findRequiredViewAsType(source, R.id.tv_claim_number, "field 'tvClaimNumber'", TextView.class);
    // The same view is both the btnBackEclaim field and the click source, so it is looked up once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_back_eclaim, "field 'btnBackEclaim' and method 'nextFragment'");
    target.btnBackEclaim = Utils.castView(view, R.id.btn_back_eclaim, "field 'btnBackEclaim'", TextView.class);
    btnBackEclaimView = view;
    // Taps in quick succession are filtered out before nextFragment runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextFragment();
      }
    });
  }

  @Override
  public void unbind() {
    SupportingDocumentsThirdFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClaimProcess = null;
    target.tvClaimRegister = null;
    target.tvClaimNumber = null;
    target.btnBackEclaim = null;

    btnBackEclaimView.setOnClickListener(null);
    btnBackEclaimView = null;
  }
}
