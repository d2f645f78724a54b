/*
 * Shows a dialog with a range calendar and reports the chosen start and end dates to a listener.
 * The title and date bounds travel in the fragment arguments, and setUp reads them back after the
 * views are bound. Optional preset dates come from setters that must be called before the view is
 * set up. Taps on the calendar are counted in selectState: the first sets the start, the second
 * sets the end and enables Apply, and an unselect resets the count. Apply hands both dates to the
 * listener and closes the dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.squareup.timessquare.CalendarPickerView;

public class DatePickerDialogFragment extends BaseDialogFragment {
  @BindView(R.id.calendar_picker)
  CalendarPickerView calendarPickerView;
  @BindView(R.id.btn_apply)
  TextView btnApply;
  @BindView(R.id.tv_date_from)
  TextView tvDateFrom;
  @BindView(R.id.tv_date_to)
  TextView tvDateTo;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  private Date dateFrom;

  private Date dateTo;

  private Date minDate;

  private Date maxDate;

  private OnDateSelectedListener onDateSelectedListener;

  /**
   * Counts taps since the last reset: -1 before any tap, 0 after the start date, 1 after the end
   * date. Higher values fall to the switch's default and change nothing.
   */
  private int selectState = -1;

  private String title;

  /** Used by the system to recreate the dialog; the values come back from the arguments. */
  public DatePickerDialogFragment() {
  }

  /**
   * Stores the values in the arguments bundle rather than in fields, so they survive the system
   * recreating the dialog through the empty constructor.
   */
  public DatePickerDialogFragment(String title, Date minDate, Date maxDate) {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putSerializable("min_date", minDate);
    args.putSerializable("max_date", maxDate);
    setArguments(args);
  }

  public void setDateFrom(Date dateFrom) {
    this.dateFrom = dateFrom;
  }

  public void setDateTo(Date dateTo) {
    this.dateTo = dateTo;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
      }
    });
    return dialog;
  }

  @Override
  public int getViewResource() {
    return R.layout.bottom_sheet_date_picker;
  }

  @Override
  protected void setUp(View view) {
    // requireArguments throws if no arguments were set, so an instance made only with the empty
    // constructor fails here.
    Bundle args = requireArguments();
    title = args.getString("title");
    minDate = (Date) args.getSerializable("min_date");
    maxDate = (Date) args.getSerializable("max_date");
    btnApply.setEnabled(false);
    tvTitle.setText(title);
    // The picker's upper bound is exclusive, so one day is added to make maxDate itself
    // selectable. maxDate must be non-null for setTime to succeed.
    Calendar nextYear = Calendar.getInstance();
    nextYear.setTime(maxDate);
    nextYear.add(Calendar.DATE, 1);
    calendarPickerView
            .init(minDate, nextYear.getTime(), Locale.ENGLISH)
            .inMode(CalendarPickerView.SelectionMode.RANGE);

    // Preset dates are only highlighted and labelled. selectState stays at -1, so the first tap
    // still replaces the start date.
    if (dateFrom != null) {
      calendarPickerView.selectDate(dateFrom);
      tvDateFrom.setText(new SimpleDateFormat("dd MMM yyy", Locale.ENGLISH).format(dateFrom));
    }

    if (dateTo != null) {
      calendarPickerView.selectDate(dateTo);
      tvDateTo.setText(new SimpleDateFormat("dd MMM yyy", Locale.ENGLISH).format(dateTo));
    }

    calendarPickerView.setOnDateSelectedListener(
            new CalendarPickerView.OnDateSelectedListener() {
              @Override
              public void onDateSelected(Date date) {
                selectState++;
                switch (selectState) {
                  case 0: {
                    dateFrom = date;
                    tvDateFrom.setText(new SimpleDateFormat("dd MMM yyy", Locale.ENGLISH).format(date));
                    // Picking a new start resets the end label to its placeholder text.
                    tvDateTo.setText(getContext().getString(R.string.to_date));
                    break;
                  }
                  case 1: {
                    dateTo = date;
                    tvDateTo.setText(new SimpleDateFormat("dd MMM yyy", Locale.ENGLISH).format(date));
                    btnApply.setEnabled(true);
                    break;
                  }
                  default:
                    break;
                }

              }

              @Override
              public void onDateUnselected(Date date) {
                // Resetting the counter makes the next tap a new start date. The labels keep their
                // last text until that tap.
                onClickReset();
              }
            });
  }

  @Override
  protected void notFoundView() {

  }

  void onClickReset() {
    dateFrom = null;
    dateTo = null;
    btnApply.setEnabled(false);
    selectState = -1;
  }

  @OnClick(R.id.btn_back)
  void onClickBack() {
    dismiss();
  }

  @OnClick(R.id.btn_apply)
  void onClickApply() {
    // Keeps Apply from reporting anything until both ends of the range are chosen.
    if (dateFrom == null || dateTo == null) return;
    if (onDateSelectedListener != null) {
      onDateSelectedListener.onDateSelected(dateFrom, dateTo);
    }
    dismiss();
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    onDateSelectedListener = listener;
  }

  public interface OnDateSelectedListener {
    void onDateSelected(Date dateFrom, Date dateTo);
  }
}
