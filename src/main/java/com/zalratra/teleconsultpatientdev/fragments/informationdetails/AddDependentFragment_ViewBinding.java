/*
 * Binds an AddDependentFragment to its layout by requiring a RecyclerView with id rcv_dependent in
 * the source view.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AddDependentFragment_ViewBinding implements Unbinder {
  public AddDependentFragment_ViewBinding(AddDependentFragment target, View source) {
    // findRequiredViewAsType throws an exception that names rcvDependent when the id is absent or
    // the view is not a RecyclerView.
    Utils.findRequiredViewAsType(source, R.id.rcv_dependent, "field 'rcvDependent'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
