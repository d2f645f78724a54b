/*
 * Binds EAPFragment's slider and back button from the inflated layout, and clears both fields in
 * unbind. It registers no click listeners, because EAPFragment attaches its own in setListener.
 */
package com.zalratra.teleconsultpatientdev.fragments.support;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.ncorti.slidetoact.SlideToActView;

public class EAPFragment_ViewBinding implements Unbinder {
  private EAPFragment target;

  public EAPFragment_ViewBinding(EAPFragment target, View source) {
    this.target = target;

    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.slide_answer, "field 'slideToActView'", SlideToActView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
  }

  @Override
  public void unbind() {
    EAPFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideToActView = null;
    target.btnBack = null;
  }
}
