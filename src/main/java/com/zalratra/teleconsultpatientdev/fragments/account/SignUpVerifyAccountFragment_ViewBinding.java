/*
 * Binds SignUpVerifyAccountFragment's layout by requiring the edtCodeOne view to exist as a
 * CustomEditTextFonts. The result stays in a local variable, so the constructor only checks that
 * the layout holds that view.
 */
package com.zalratra.teleconsultpatientdev.fragments.account;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class SignUpVerifyAccountFragment_ViewBinding implements Unbinder {
  public SignUpVerifyAccountFragment_ViewBinding(SignUpVerifyAccountFragment target, View source) {
    CustomEditTextFonts edtCodeOne = Utils.findRequiredViewAsType(source, R.id.edtCodeOne, "field 'edtCodeOne'", CustomEditTextFonts.class);
    // The fragment has no field to receive this view.
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
