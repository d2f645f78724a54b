/*
 * Binding for VerifyBarCodeFragment. Its constructor requires a txtTitle view of type
 * CustomTextviewFonts and then throws, and unbind throws IllegalStateException every time.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class VerifyBarCodeFragment_ViewBinding implements Unbinder {
  public VerifyBarCodeFragment_ViewBinding(VerifyBarCodeFragment target, View source) {
    // A missing or wrongly typed txtTitle makes this lookup throw first, with the quoted field
    // name in the message.
    CustomTextviewFonts txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    // The fragment has no bound fields, so binding never completes.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
