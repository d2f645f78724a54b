/*
 * Binds ValidateDependantsFragment's four view fields to the views with matching ids in the source
 * view, and clears them on unbind. findRequiredViewAsType throws when an id is missing or the view
 * has another type, so the layout must contain all four with these types.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.ncorti.slidetoact.SlideToActView;

public class ValidateDependantsFragment_ViewBinding implements Unbinder {
  private ValidateDependantsFragment target;

  public ValidateDependantsFragment_ViewBinding(ValidateDependantsFragment target, View source) {
    this.target = target;

    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.swipeCall, "field 'slideToActView'", SlideToActView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ValidateDependantsFragment target = this.target;
    // Only one unbind per binding is allowed; the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideToActView = null;
    target.btnBack = null;
    target.viewGroup = null;
    target.clContainer = null;
  }
}
