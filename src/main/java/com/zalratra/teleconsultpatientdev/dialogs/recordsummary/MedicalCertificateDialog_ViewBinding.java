/*
 * Looks up txt_name in the source as a required TextView, then throw null raises
 * NullPointerException on every construction, so no binding object is returned; unbind always
 * throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs.recordsummary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MedicalCertificateDialog_ViewBinding implements Unbinder {
  public MedicalCertificateDialog_ViewBinding(MedicalCertificateDialog target, View source) {
    TextView txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
