/*
 * Binds six views of the cancel-call layout into CancelVideoCallActivity fields and sends submit
 * clicks to onClickSubmit through a debouncing listener. The submit view is the only one with a
 * listener, so it is the only view this object keeps. unbind nulls the activity fields, detaches
 * that listener and throws if it is called twice.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CancelVideoCallActivity_ViewBinding implements Unbinder {
  private CancelVideoCallActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View btnSubmitView;

  public CancelVideoCallActivity_ViewBinding(final CancelVideoCallActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view has another type.
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cbOne, "field 'cbOne'", CheckBox.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cbTwo, "field 'cbTwo'", CheckBox.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cbThree, "field 'cbThree'", CheckBox.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", CustomEditTextFonts.class);
    // One lookup serves both the btnSubmit field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", CustomTextviewFonts.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    CancelVideoCallActivity target = this.target;
    // target is already null after a first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.edtReason = null;
    target.btnSubmit = null;
    target.txtTitle = null;

    // Removing the listener drops the anonymous class that holds the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
