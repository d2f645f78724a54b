/*
 * Binding for the edit-dependent row holder: the constructor looks up the required first-name
 * EditText in the source view by id, and unbind always throws IllegalStateException reporting the
 * bindings as already cleared.
 */
package com.zalratra.teleconsultpatientdev.adapters.informationdetails;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class EditDependentAdapter$DependentVH_ViewBinding implements Unbinder {
  public EditDependentAdapter$DependentVH_ViewBinding(EditDependentAdapter$DependentVH target,
      View source) {
    EditText edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
