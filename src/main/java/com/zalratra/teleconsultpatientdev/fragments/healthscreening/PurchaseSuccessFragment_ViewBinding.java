/*
 * Connects PurchaseSuccessFragment to its layout. It stores the required date text view in txtTime
 * and sends clicks on btnRequest and btnSkip to onViewClicked, keeping those two views only so
 * unbind can detach their listeners. unbind clears everything once and throws if called again.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PurchaseSuccessFragment_ViewBinding implements Unbinder {
  private PurchaseSuccessFragment target;

  private View btnRequestView;

  private View btnSkipView;

  @UiThread
  public PurchaseSuccessFragment_ViewBinding(final PurchaseSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws if textView198 is missing from the layout or is not a TextView.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.textView198, "field 'txtTime'", TextView.class);
    // This button is looked up only for its click listener; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btnRequest, "method 'onViewClicked'");
    btnRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onViewClicked'");
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseSuccessFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;

    // Detaching both listeners stops the buttons from referring back to the fragment after unbind.
    btnRequestView.setOnClickListener(null);
    btnRequestView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
