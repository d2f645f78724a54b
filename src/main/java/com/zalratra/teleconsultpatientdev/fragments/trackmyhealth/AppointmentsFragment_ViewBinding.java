/*
 * Connects AppointmentsFragment to its inflated layout. The constructor looks up the empty-state
 * layout and the list by id and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.zalratra.teleconsultpatientdev.fragments.trackmyhealth;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AppointmentsFragment_ViewBinding implements Unbinder {
  private AppointmentsFragment target;

  public AppointmentsFragment_ViewBinding(AppointmentsFragment target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view has another type, and the quoted field
    // name appears in that message.
    target.ctEmpty = Utils.findRequiredViewAsType(source, R.id.ct_empty, "field 'ctEmpty'", ConstraintLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppointmentsFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctEmpty = null;
    target.rcvData = null;
  }
}
