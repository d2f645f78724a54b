/*
 * Binding for VerifyBarCodeDependentFragment. The constructor looks up btnBack as a required
 * ImageView and then throws a NullPointerException, while unbind throws IllegalStateException on
 * every call.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class VerifyBarCodeDependentFragment_ViewBinding implements Unbinder {
  public VerifyBarCodeDependentFragment_ViewBinding(VerifyBarCodeDependentFragment target,
      View source) {
    // If btnBack is missing or is not an ImageView, this lookup or cast throws first.
    ImageView btnBack = Utils.castView(Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'"), R.id.btnBack, "field 'btnBack'", ImageView.class);
    // The fragment has no bound fields, so binding never completes.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
