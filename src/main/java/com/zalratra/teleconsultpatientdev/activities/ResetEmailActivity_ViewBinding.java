/*
 * Binds the reset-email activity's two input fields and two buttons, and connects the buttons to
 * the submit and back handlers. unbind clears every field and detaches the listeners.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ResetEmailActivity_ViewBinding implements Unbinder {
  private ResetEmailActivity target;

  private View viewBtnBack;

  /**
   * The submit view is kept so its listener can be removed in unbind.
   */
  private View viewBtnSubmit;

  public ResetEmailActivity_ViewBinding(final ResetEmailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the click listener; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onBackPressed'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A click calls onBackPressed directly, so it cancels the same way the system Back key
        // does.
        target.onBackPressed();
      }
    });
    target.edt_new_email = Utils.findRequiredViewAsType(source, R.id.edt_new_email, "field 'edt_new_email'", CustomEditTextFonts.class);
    target.edt_new_confirm_email = Utils.findRequiredViewAsType(source, R.id.edt_new_confirm_email, "field 'edt_new_confirm_email'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomTextviewFonts.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener keeps a burst of taps from submitting twice before the loading
        // indicator appears.
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ResetEmailActivity target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.edt_new_email = null;
    target.edt_new_confirm_email = null;
    target.btn_submit = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
