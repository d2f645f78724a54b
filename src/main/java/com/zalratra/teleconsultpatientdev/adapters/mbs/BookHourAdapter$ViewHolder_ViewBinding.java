/*
 * Connects the txtHour field of a BookHourAdapter.ViewHolder to its view in the row, and clears
 * that field again on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.mbs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class BookHourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookHourAdapter.ViewHolder target;

  @UiThread
  public BookHourAdapter$ViewHolder_ViewBinding(BookHourAdapter.ViewHolder target, View source) {
    this.target = target;

    // Finds R.id.txtHour under the row view and casts it to CustomTextviewFonts; the quoted field
    // name labels the error raised if the lookup fails.
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", CustomTextviewFonts.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHourAdapter.ViewHolder target = this.target;
    // Setting target to null on the first call makes any second unbind throw instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHour = null;
  }
}
