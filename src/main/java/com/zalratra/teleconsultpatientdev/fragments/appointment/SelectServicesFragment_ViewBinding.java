/*
 * Connects SelectServicesFragment to its layout. The constructor finds the specialty RecyclerView
 * and the footer TextView by id, stores them in the fragment and wires the back button to
 * onClicked through a debouncing listener. unbind may run only once; it nulls those fields and
 * removes the back-button listener, so the view no longer holds the fragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectServicesFragment_ViewBinding implements Unbinder {
  private SelectServicesFragment target;

  private View view7f0a0088;

  public SelectServicesFragment_ViewBinding(final SelectServicesFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMainSpecialties = Utils.findRequiredViewAsType(source, R.id.rcv_main_specialties, "field 'rcvMainSpecialties'", RecyclerView.class);
    target.txtViewFooter = Utils.findRequiredViewAsType(source, R.id.textViewFooter, "field 'txtViewFooter'", TextView.class);
    // The back button is kept here only as a view reference for unbind; the fragment has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMainSpecialties = null;
    target.txtViewFooter = null;

    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
