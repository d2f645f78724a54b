/*
 * Binds the payment dialog's card and wallet layouts by id into its public fields, failing with
 * the field name if a view is missing or is not a RelativeLayout. unbind clears both fields and
 * target, so a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectPaymentMethodDialog_ViewBinding implements Unbinder {
  private SelectPaymentMethodDialog target;

  public SelectPaymentMethodDialog_ViewBinding(SelectPaymentMethodDialog target, View source) {
    this.target = target;

    target.btnCard = Utils.findRequiredViewAsType(source, R.id.btnCard, "field 'btnCard'", RelativeLayout.class);
    target.btnWallet = Utils.findRequiredViewAsType(source, R.id.btnWallet, "field 'btnWallet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectPaymentMethodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCard = null;
    target.btnWallet = null;
  }
}
