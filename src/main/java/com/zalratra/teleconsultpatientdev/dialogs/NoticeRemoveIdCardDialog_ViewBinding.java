/*
 * Binds the txt_yes view both as the dialog's txtYes field and as the clickYes trigger, and binds
 * txt_no as the clickNo trigger. unbind undoes all of it.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NoticeRemoveIdCardDialog_ViewBinding implements Unbinder {
  private NoticeRemoveIdCardDialog target;

  private View txtYesView;
  private View txtNoView;

  public NoticeRemoveIdCardDialog_ViewBinding(NoticeRemoveIdCardDialog target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.txt_yes, "field 'txtYes' and method 'clickYes'");
    // Throws if the found view is not a TextView.
    target.txtYes = Utils.castView(view, R.id.txt_yes, "field 'txtYes'", TextView.class);
    txtYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no, "method 'clickNo'");
    txtNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared after this.target is nulled. Calling unbind twice
    // throws.
    NoticeRemoveIdCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtYes = null;

    txtYesView.setOnClickListener(null);
    txtYesView = null;
    txtNoView.setOnClickListener(null);
    txtNoView = null;
  }
}
