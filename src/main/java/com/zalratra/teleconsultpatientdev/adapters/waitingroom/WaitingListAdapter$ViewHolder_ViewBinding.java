/*
 * Binds the five TextView fields of a waiting-list row holder to views found by id in an inflated
 * row, and clears them again on unbind. The constructor does every lookup at once, so a layout
 * missing one of the ids fails when the holder is bound, not later when the field is used.
 */
package com.zalratra.teleconsultpatientdev.adapters.waitingroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class WaitingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitingListAdapter.ViewHolder target;

  @UiThread
  public WaitingListAdapter$ViewHolder_ViewBinding(WaitingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that id; the quoted field name is
    // used in that error message.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtBusinessName = Utils.findRequiredViewAsType(source, R.id.txt_business_name, "field 'txtBusinessName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtSymptom = Utils.findRequiredViewAsType(source, R.id.txt_symptom, "field 'txtSymptom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingListAdapter.ViewHolder target = this.target;
    // unbind nulls its own target, so it can run once per binding and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtName = null;
    target.txtBusinessName = null;
    target.txtStatus = null;
    target.txtSymptom = null;
  }
}
