/*
 * Looks up the txt_no and txt_yes views in the given root, keeps each in a field and attaches a
 * debounced click listener to each.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NoticeNewMedicationDialog_ViewBinding implements Unbinder {
  private View txtNoView;
  private View txtYesView;

  public NoticeNewMedicationDialog_ViewBinding(NoticeNewMedicationDialog target,
      View source) {
    View view;
    // Throws if the root has no txt_no view; the quoted text is used in that error message.
    view = Utils.findRequiredView(source, R.id.txt_no, "method 'clickNo'");
    txtNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        throw null;
      }
    });
    // Does the same lookup for txt_yes, reusing the local view variable.
    view = Utils.findRequiredView(source, R.id.txt_yes, "method 'clickYes'");
    txtYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
