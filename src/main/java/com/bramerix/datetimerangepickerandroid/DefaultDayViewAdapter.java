/*
 * Builds the default content of a day cell: one TextView styled as a calendar date, added as a
 * child of the CalendarCellView and registered with it as the day-of-month view.
 */
package com.bramerix.datetimerangepickerandroid;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A {@link DayViewAdapter} that uses the default {@link TextView} styling from
 * {@link R$style#CalendarCell_CalendarDate} to display each date.
 */
public class DefaultDayViewAdapter implements DayViewAdapter {
  @Override
  public void makeCellView(CalendarCellView parent) {
    Context context = parent.getContext();
    // Wrapping the context applies the CalendarCell_CalendarDate style as a theme to this TextView
    // alone.
    TextView dayOfMonthTextView =
        new TextView(new ContextThemeWrapper(context, R$style.CalendarCell_CalendarDate));
    // Lets the text follow the cell's drawable states, so state-based selectors on the text change
    // with the cell.
    dayOfMonthTextView.setDuplicateParentStateEnabled(true);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100, Gravity.CENTER_VERTICAL);
    parent.addView(dayOfMonthTextView, params);
    parent.setDayOfMonthTextView(dayOfMonthTextView);
  }
}
