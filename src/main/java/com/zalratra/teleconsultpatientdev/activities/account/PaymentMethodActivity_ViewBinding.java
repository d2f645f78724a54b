/*
 * Fills PaymentMethodActivity's title field and attaches taps on its back and chat buttons to
 * onViewClicked; unbind reverses this.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  private View btnBackView;
  private View btnChatSupportView;

  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The activity has no fields for these buttons, so only the view is kept, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // unbind works once, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The title is the only bound field to clear, and the button listeners are removed below.
    target.txtTitle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
  }
}
