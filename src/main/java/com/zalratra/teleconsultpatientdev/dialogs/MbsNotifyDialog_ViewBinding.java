/*
 * Binds txtTitle and txtContent on MbsNotifyDialog and sends btnSubmit clicks to onViewClicked.
 * unbind clears the two fields and removes the click listener.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MbsNotifyDialog_ViewBinding implements Unbinder {
  private MbsNotifyDialog target;

  /**
   * Keeps the btnSubmit view so unbind can detach its listener.
   */
  private View view7f0a0104;

  public MbsNotifyDialog_ViewBinding(final MbsNotifyDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0a0104 = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession; the clicked
    // view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MbsNotifyDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;

    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
  }
}
