/*
 * Connects a CongratulationsFragment to its inflated layout. It looks up the continue and content
 * text views, stores them in the fragment's fields, and routes taps on the continue text to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CongratulationsFragment_ViewBinding implements Unbinder {
  private CongratulationsFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's field has been
   * cleared.
   */
  private View txtContinuteView;

  public CongratulationsFragment_ViewBinding(final CongratulationsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_continute, "field 'txtContinute' and method 'onViewClicked'");
    target.txtContinute = Utils.castView(view, R.id.txt_continute, "field 'txtContinute'", CustomTextviewFonts.class);
    txtContinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtContent2 = Utils.findRequiredViewAsType(source, R.id.txtContent2, "field 'txtContent2'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    CongratulationsFragment target = this.target;
    // A second unbind finds target null and throws, which also keeps the listener cleanup below
    // from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContinute = null;
    target.txtContent2 = null;

    txtContinuteView.setOnClickListener(null);
    txtContinuteView = null;
  }
}
