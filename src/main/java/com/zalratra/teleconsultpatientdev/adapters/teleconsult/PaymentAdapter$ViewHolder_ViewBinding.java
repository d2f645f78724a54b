/*
 * Looks up the required TextView R.id.txt_card in the source view, which fails at once if the view
 * is absent, and then throws a NullPointerException. unbind() throws IllegalStateException on
 * every call.
 */
package com.zalratra.teleconsultpatientdev.adapters.teleconsult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PaymentAdapter$ViewHolder_ViewBinding(PaymentAdapter$ViewHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
