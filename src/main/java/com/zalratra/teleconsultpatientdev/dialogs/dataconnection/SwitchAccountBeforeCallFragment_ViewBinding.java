/*
 * Looks up the account label and three tappable views in the fragment's layout and sends each tap
 * through a debouncing listener to the matching fragment method. The three views are kept in
 * fields only so unbind() can detach their listeners. unbind() may run once, and a second call
 * throws.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dataconnection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Fills txtAccountName and sends the switch, proceed and cancel clicks to their handlers.
 */
public class SwitchAccountBeforeCallFragment_ViewBinding implements Unbinder {
  private SwitchAccountBeforeCallFragment target;

  /**
   * The fragment has no field for this view; it is held here only so unbind() can remove its
   * listener.
   */
  private View txtSwitchAccountView;

  private View btnProceedView;

  private View btnCancelView;

  public SwitchAccountBeforeCallFragment_ViewBinding(final SwitchAccountBeforeCallFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and throws if its id is absent, so the layout must keep
    // txtAccountName, txtSwitchAccount, btnProceed and btnCancel.
    target.txtAccountName = Utils.findRequiredViewAsType(source, R.id.txtAccountName, "field 'txtAccountName'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.txtSwitchAccount, "method 'onSwitchAccount'");
    txtSwitchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onProceed'");
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchAccountBeforeCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccountName = null;

    // Detaching each listener drops the anonymous class's captured reference to the fragment.
    txtSwitchAccountView.setOnClickListener(null);
    txtSwitchAccountView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
