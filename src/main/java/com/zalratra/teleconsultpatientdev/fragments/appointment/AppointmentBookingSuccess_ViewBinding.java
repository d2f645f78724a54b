/*
 * Connects AppointmentBookingSuccess to its inflated layout. The constructor copies five text
 * views into the fragment's fields and wires btn_got_it to onGotIt and btn_calendar to
 * onAddCalendar. It keeps both buttons so that unbind can detach their listeners. unbind clears
 * everything it set and throws if it is called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AppointmentBookingSuccess_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; that null check is what rejects a repeated unbind.
   */
  private AppointmentBookingSuccess target;

  private View view7f0a0134;

  private View view7f0a0120;

  @UiThread
  public AppointmentBookingSuccess_ViewBinding(final AppointmentBookingSuccess target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a different view type makes these required lookups fail at bind time, naming
    // the field in the error.
    target.tv_payment_success_title = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_title, "field 'tv_payment_success_title'", CustomTextviewFonts.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", CustomTextviewFonts.class);
    target.tv_doctor_profession = Utils.findRequiredViewAsType(source, R.id.tv_doctor_profession, "field 'tv_doctor_profession'", CustomTextviewFonts.class);
    target.tv_sched_date = Utils.findRequiredViewAsType(source, R.id.tv_sched_date, "field 'tv_sched_date'", CustomTextviewFonts.class);
    target.tv_sched_time = Utils.findRequiredViewAsType(source, R.id.tv_sched_time, "field 'tv_sched_time'", CustomTextviewFonts.class);
    // The debouncing listener collapses rapid repeated taps, so finish is not requested several
    // times in a row.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onGotIt'");
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotIt();
      }
    });
    // Taps reach onAddCalendar, which asks for calendar permission before inserting the event.
    view = Utils.findRequiredView(source, R.id.btn_calendar, "method 'onAddCalendar'");
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCalendar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentBookingSuccess target = this.target;
    // The field is cleared before the views, so any second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_payment_success_title = null;
    target.tv_doctor = null;
    target.tv_doctor_profession = null;
    target.tv_sched_date = null;
    target.tv_sched_time = null;

    // Detaching the listeners drops their references to the fragment held by the button views.
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
  }
}
