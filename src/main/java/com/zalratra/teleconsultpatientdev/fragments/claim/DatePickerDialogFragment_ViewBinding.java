/*
 * Binds the date picker dialog's views to its fields and routes the Apply and Back buttons to
 * onClickApply and onClickBack; unbind undoes both. Each lookup is a required one, so a layout
 * missing any of these ids fails with the quoted field or method description.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

import com.squareup.timessquare.CalendarPickerView;

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
  private DatePickerDialogFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the fields are
   * cleared.
   */
  private View viewBtnApply;

  private View viewBtnBack;

  public DatePickerDialogFragment_ViewBinding(final DatePickerDialogFragment target, View source) {
    this.target = target;

    View view;
    target.calendarPickerView = Utils.findRequiredViewAsType(source, R.id.calendar_picker, "field 'calendarPickerView'", CalendarPickerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClickApply'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    viewBtnApply = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap cannot fire Apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply();
      }
    });
    target.tvDateFrom = Utils.findRequiredViewAsType(source, R.id.tv_date_from, "field 'tvDateFrom'", TextView.class);
    target.tvDateTo = Utils.findRequiredViewAsType(source, R.id.tv_date_to, "field 'tvDateTo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    DatePickerDialogFragment target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarPickerView = null;
    target.btnApply = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.tvTitle = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
