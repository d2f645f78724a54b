package com.zalratra.teleconsultpatientdev.fragments.payment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

/**
 * Looks up radioVisa, which must exist in the layout. The fragment keeps no reference to it.
 */
public class AddPaymentProfileFragment_ViewBinding implements Unbinder {

  @UiThread
  public AddPaymentProfileFragment_ViewBinding(AddPaymentProfileFragment target, View source) {
    Utils.findRequiredViewAsType(source, R.id.radioVisa, "field 'radioVisa'", RadioButton.class);
    // The fragment has no radioVisa field to receive the view.
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
