/*
 * Assigns AppointmentRecordsActivity's five bound fields from views found in the source layout,
 * hooks btn_back to onBackClicked, and clears all of it in unbind. Each lookup is required, so a
 * layout without one of these ids fails at bind time with a message naming the field or method.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.teleconsultpatient.R;

public class AppointmentRecordsActivity_ViewBinding implements Unbinder {
  private AppointmentRecordsActivity target;

  private View btnBackView;

  public AppointmentRecordsActivity_ViewBinding(final AppointmentRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vpRecord, "field 'vpRecord'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. Nulling this.target
    // marks the binding as spent, so any later unbind throws.
    AppointmentRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCount = null;
    target.rlCart = null;
    target.txtTitle = null;
    target.vpRecord = null;
    target.tabLayout = null;

    // Detaching the listener releases the anonymous listener, which holds the activity through the
    // captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
