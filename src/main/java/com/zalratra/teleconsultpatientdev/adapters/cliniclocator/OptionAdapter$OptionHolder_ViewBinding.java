/*
 * Finds the title text and the divider view of an option row by id and stores them on
 * OptionAdapter.OptionHolder. Each lookup throws if the view is missing. unbind nulls both fields
 * and throws if it is called twice.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class OptionAdapter$OptionHolder_ViewBinding implements Unbinder {
  private OptionAdapter.OptionHolder target;

  @UiThread
  public OptionAdapter$OptionHolder_ViewBinding(OptionAdapter.OptionHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView checks only that the id exists, since the holder's field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.OptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.view = null;
  }
}
