/*
 * Connects the txtSymptom TextView of a ChronicAdapter.ViewHolder to the row's view, and releases
 * it on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicalhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ChronicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChronicAdapter.ViewHolder target;

  @UiThread
  public ChronicAdapter$ViewHolder_ViewBinding(ChronicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Finds R.id.txtSymptom under the row and casts it to TextView; the field description labels
    // the error if the view is missing or is of another type.
    target.txtSymptom = Utils.findRequiredViewAsType(source, R.id.txtSymptom, "field 'txtSymptom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronicAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSymptom = null;
  }
}
