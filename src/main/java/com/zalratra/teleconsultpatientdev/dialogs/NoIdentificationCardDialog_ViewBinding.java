/*
 * Connects NoIdentificationCardDialog to its layout. txtClose and txt_action are each stored as a
 * field and given a debouncing click listener, while txt_main and txt_sub are stored as plain
 * fields. unbind clears every field and both listeners.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NoIdentificationCardDialog_ViewBinding implements Unbinder {
  private NoIdentificationCardDialog target;

  /**
   * Holds the txtClose view so unbind can detach its listener.
   */
  private View view7f0a08d4;

  /**
   * Holds the txt_action view for the same reason.
   */
  private View view7f0a098b;

  public NoIdentificationCardDialog_ViewBinding(final NoIdentificationCardDialog target,
      View source) {
    this.target = target;

    View view;
    // The view is found once, then cast to CustomTextviewFonts for the field and also given the
    // click listener; if the id is missing, the quoted text names both uses in the error.
    view = Utils.findRequiredView(source, R.id.txtClose, "field 'txtClose' and method 'onClickClose'");
    target.txtClose = Utils.castView(view, R.id.txtClose, "field 'txtClose'", CustomTextviewFonts.class);
    view7f0a08d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, because onClickClose takes no argument.
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_action, "field 'txtAction' and method 'onClickAction'");
    target.txtAction = Utils.castView(view, R.id.txt_action, "field 'txtAction'", CustomTextviewFonts.class);
    view7f0a098b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    target.txtMain = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txtMain'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txt_sub, "field 'txtSub'", TextView.class);
  }

  @Override
  public void unbind() {
    NoIdentificationCardDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClose = null;
    target.txtAction = null;
    target.txtMain = null;
    target.txtSub = null;

    view7f0a08d4.setOnClickListener(null);
    view7f0a08d4 = null;
    view7f0a098b.setOnClickListener(null);
    view7f0a098b = null;
  }
}
