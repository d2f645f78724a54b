/*
 * Looks up the views txt_cancel and txt_find_another_doctor in the source layout and sets a
 * debouncing click listener on each; the constructor throws IllegalStateException if either id is
 * absent.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DoctorCancelFragment_ViewBinding implements Unbinder {
  public DoctorCancelFragment_ViewBinding(final DoctorCancelFragment target, View source) {
    View view;
    // The quoted description, naming method cancel, is what the lookup's exception message reports
    // when txt_cancel is missing.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_find_another_doctor, "method 'findAnotherDoctor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
