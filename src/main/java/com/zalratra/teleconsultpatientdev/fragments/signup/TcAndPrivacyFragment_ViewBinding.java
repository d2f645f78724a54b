package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class TcAndPrivacyFragment_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if cbTerms is absent. The fragment keeps no reference to it.
   */
  public TcAndPrivacyFragment_ViewBinding(TcAndPrivacyFragment target, View source) {
    CheckBox cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", CheckBox.class);
    // The fragment has no field to receive the bound view.
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
