/*
 * Binds PaymentProfileActivity's two menu rows and its warning icon to its fields. Taps on those
 * rows and on the back and chat buttons go to onViewClicked. Each tappable view is also held here
 * so unbind can detach its listener after clearing the activity's fields.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PaymentProfileActivity_ViewBinding implements Unbinder {
  private PaymentProfileActivity target;

  private View btnPaymentMethodView;
  private View btnCarePayView;
  private View btnBackView;
  private View btnChatSupportView;

  public PaymentProfileActivity_ViewBinding(final PaymentProfileActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is missing from the layout, it throws with this description
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.btnPaymentMethod, "field 'btnPaymentMethod' and method 'onViewClicked'");
    target.btnPaymentMethod = Utils.castView(view, R.id.btnPaymentMethod, "field 'btnPaymentMethod'", ConstraintLayout.class);
    btnPaymentMethodView = view;
    // Debounced, so a quick double tap on a row is dropped before it can start the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCarePay, "field 'btnCarePay' and method 'onViewClicked'");
    target.btnCarePay = Utils.castView(view, R.id.btnCarePay, "field 'btnCarePay'", ConstraintLayout.class);
    btnCarePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWarningPayment = Utils.findRequiredViewAsType(source, R.id.imgWarningPayment, "field 'imgWarningPayment'", ImageView.class);
    // Back and chat have no fields in the activity, so only the view is kept, for listener
    // removal.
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
    PaymentProfileActivity target = this.target;
    // unbind runs once, and a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPaymentMethod = null;
    target.btnCarePay = null;
    target.imgWarningPayment = null;

    // The listeners are removed so these views no longer call into the unbound activity.
    btnPaymentMethodView.setOnClickListener(null);
    btnPaymentMethodView = null;
    btnCarePayView.setOnClickListener(null);
    btnCarePayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
  }
}
