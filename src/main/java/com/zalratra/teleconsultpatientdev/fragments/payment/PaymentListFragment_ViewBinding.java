/*
 * Binds the payment list fragment's views from its root view onto the fragment's fields and sends
 * clicks on three views to the fragment's onViewClicked(View) handler. unbind() later clears those
 * fields and detaches the listeners. The constructor must run against a root view that holds every
 * listed id before the fields are used. unbind may run only once, because a second call throws.
 * Three private View fields keep the clickable views so their listeners can still be removed after
 * the fragment's fields are nulled.
 */
package com.zalratra.teleconsultpatientdev.fragments.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PaymentListFragment_ViewBinding implements Unbinder {
  private PaymentListFragment target;

  /**
   * Holds the btnAdd view so unbind can detach its listener after target.btnAdd has been set to
   * null.
   */
  private View view7f0a007f;

  /**
   * Holds the viewAllCard view for the same listener cleanup in unbind.
   */
  private View view7f0a0a88;

  /**
   * Holds the btnAddCard view; this is the only reference to it, because the fragment has no field
   * for it.
   */
  private View view7f0a0080;

  /**
   * Every findRequired call throws if source lacks the id or the view has the wrong type, so a
   * layout change that drops one of these ids fails here at bind time rather than later. The
   * DebouncingOnClickListener instances filter rapid repeat clicks before they reach the fragment.
   */
  public PaymentListFragment_ViewBinding(final PaymentListFragment target, View source) {
    this.target = target;

    View view;
    target.rcvPayment = Utils.findRequiredViewAsType(source, R.id.rcv_payment, "field 'rcvPayment'", RecyclerView.class);
    target.edtTopup = Utils.findRequiredViewAsType(source, R.id.edtTopup, "field 'edtTopup'", EditText.class);
    target.layoutWrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'layoutWrapper'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    view7f0a007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners pass the clicked view, so onViewClicked must switch on its id to
        // tell btnAdd, viewAllCard and btnAddCard apart.
        target.onViewClicked(clicked);
      }
    });
    target.txtCountHistory = Utils.findRequiredViewAsType(source, R.id.txtCountHistory, "field 'txtCountHistory'", CustomTextviewFonts.class);
    target.rcvCard = Utils.findRequiredViewAsType(source, R.id.rcvCard, "field 'rcvCard'", RecyclerView.class);
    target.cslTopUp = Utils.findRequiredViewAsType(source, R.id.csl_top_up, "field 'cslTopUp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewAllCard, "field 'viewAllCard' and method 'onViewClicked'");
    target.viewAllCard = Utils.castView(view, R.id.viewAllCard, "field 'viewAllCard'", CustomTextviewFonts.class);
    view7f0a0a88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnAddCard is looked up only for its click listener, so the fragment can reach it only
    // through the clicked view in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnAddCard, "method 'onViewClicked'");
    view7f0a0080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentListFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of working on
    // a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPayment = null;
    target.edtTopup = null;
    target.layoutWrapper = null;
    target.btnAdd = null;
    target.txtCountHistory = null;
    target.rcvCard = null;
    target.cslTopUp = null;
    target.viewAllCard = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, which
    // would otherwise outlive the unbind through the views.
    view7f0a007f.setOnClickListener(null);
    view7f0a007f = null;
    view7f0a0a88.setOnClickListener(null);
    view7f0a0a88 = null;
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
  }
}
