/*
 * Wires a SupportingDocumentsSecondFragment to its inflated layout. The constructor looks up the
 * tutorial text and the submit button by id, stores them in the fragment's fields and routes
 * submit clicks to submitEclaim. unbind reverses this and may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SupportingDocumentsSecondFragment_ViewBinding implements Unbinder {
  private SupportingDocumentsSecondFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own field has
   * been cleared.
   */
  private View btnSubmitEclaimView;

  public SupportingDocumentsSecondFragment_ViewBinding(final SupportingDocumentsSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvSupportTutorial = Utils.findRequiredViewAsType(source, R.id.tv_support_tutorial, "field 'tvSupportTutorial'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_eclaim, "field 'btnSubmitEclaim' and method 'submitEclaim'");
    target.btnSubmitEclaim = Utils.castView(view, R.id.btn_submit_eclaim, "field 'btnSubmitEclaim'", CustomTextviewFonts.class);
    btnSubmitEclaimView = view;
    // The debouncing listener filters out taps that arrive in quick succession before submitEclaim
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitEclaim();
      }
    });
  }

  @Override
  public void unbind() {
    SupportingDocumentsSecondFragment target = this.target;
    // Reading target and then clearing it makes a second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupportTutorial = null;
    target.btnSubmitEclaim = null;

    btnSubmitEclaimView.setOnClickListener(null);
    btnSubmitEclaimView = null;
  }
}
