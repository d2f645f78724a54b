/*
 * Binds CardInfoFragment to its layout: the constructor finds the required R.id.txt_card TextView
 * in the source view and stores it in target.txtCard, and unbind later nulls that field and the
 * target.
 */
package com.zalratra.teleconsultpatientdev.fragments.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CardInfoFragment_ViewBinding implements Unbinder {
  private CardInfoFragment target;

  public CardInfoFragment_ViewBinding(CardInfoFragment target, View source) {
    this.target = target;
    target.txtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);

  }

  @Override
  public void unbind() {
    CardInfoFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCard = null;
  }
}
