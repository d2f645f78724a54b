/*
 * Shows a date range as a horizontal pager of 42-cell month grids, paired with a strip of month
 * labels at the same positions. setStartDate fixes the range and calls setUp, which builds one
 * MonthItem and one NameMonth per month and collects every cell in dayItemList. getDays sets each
 * cell's flags from the range, the block and highlight lists, today, and a cutoff for tomorrow.
 * Drags are consumed, so months change only through the arrow buttons or onSelectDay. Taps arrive
 * through onClick and onItemClicked, which move the selection and report it to
 * OnDateSelectListener.
 */
package datepicker.datepickerblockday;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import datepicker.datepickerblockday.adapter.DayAdapter;
import datepicker.datepickerblockday.adapter.MonthAdapter;
import datepicker.datepickerblockday.model.DayItem;
import datepicker.datepickerblockday.model.MonthItem;
import datepicker.datepickerblockday.model.NameMonth;
import datepicker.datepickerblockday.utils.NameMonthAdapter;
import datepicker.datepickerblockday.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DatePickerBlockDayView extends FrameLayout implements DayAdapter.OnDayClickListener {
    /**
     * Month labels, one per entry in months at the same index; scrollToMonthPos and onSelectDay
     * mark the label at the shown position selected and clear the rest.
     */
    private List<NameMonth> nameMonths;
    private RecyclerView rcvNameMonth;
    private MonthAdapter monthPagerAdapter;
    private Calendar minCal;
    /**
     * Captured once in init, so isToday compares cells against the construction day, not the
     * moment setUp runs.
     */
    private Calendar today;
    /**
     * Cursor that setUp resets to minCal and advances one month per built grid.
     */
    private Calendar monthCounter;
    private Calendar maxCal;
    private OnDateSelectListener onDateSelectListener;
    /**
     * The cell drawn as selected; set by getDays when a cell matches selectedCalendar and by
     * onItemClicked, which unselects the old one first.
     */
    private DayItem currentSelectedDay;
    private List<MonthItem> months;
    /**
     * null means no preselected day; setSelectedDate stores only dates inside the current range.
     */
    private Calendar selectedCalendar;
    private Locale locale;
    private NameMonthAdapter nameMonthAdapter;
    private TimeZone timeZone;
    private RecyclerView rcvMonth;
    /**
     * Compared by calendar day through sameDate, so the time part of an entry is ignored.
     */
    private List<Calendar> blockDays;
    private List<Calendar> highlightDays;
    private LinearLayoutManager linearLayoutManager;
    private LinearSnapHelper snapHelper;
    /**
     * Every cell of every built month in build order, padding cells included; each carries its
     * month index, which onSelectDay uses to pick the in-month copy of a date.
     */
    private List<DayItem> dayItemList;
    ImageView btnRight;
    ImageView btnLeft;
    /**
     * Raised before a programmatic month scroll so the next settling callback clears it and skips
     * its own repositioning.
     */
    private boolean isPositionChanged = false;
    /**
     * Once getDays finds tomorrow still bookable, this stays true for the life of the view. It
     * marks every later cell available, in this and later-built months, unless it is blocked or
     * out of the range.
     */
    boolean isCheckDayAfterNextDay = false;

    public DatePickerBlockDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Inflates the picker layout into this frame; every findViewById below depends on that
        // layout holding these ids.
        inflate(getContext(), R$layout.layout_date_picker, this);

        this.rcvNameMonth = findViewById(R$id.rcv_clinic_hoz);
        this.rcvMonth = findViewById(R$id.view_pager);
        // Zeroed durations make item changes on the month list, such as the notifyItemChanged
        // calls in onItemClicked, apply without animation.
        RecyclerView.ItemAnimator animator = rcvMonth.getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(0);
            animator.setAddDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }

        // All calendars share the default zone and locale read here; setStartDate, getDays and the
        // list setters build theirs with the same pair.
        timeZone = TimeZone.getDefault();
        locale = Locale.getDefault();
        minCal = Calendar.getInstance(timeZone, locale);
        maxCal = Calendar.getInstance(timeZone, locale);
        monthCounter = Calendar.getInstance(timeZone, locale);
        today = Calendar.getInstance(timeZone, locale);
        btnLeft = findViewById(R$id.btnLeft);
        btnRight = findViewById(R$id.btnRight);


        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSnapPosition yields -1 when no month view is snapped, and at 0 there is no
                // earlier month, so both cases skip the scroll.
                int index = getSnapPosition();
                if (index > 0) {
                    isPositionChanged = true;
                    scrollToMonthPos(index - 1);
                }
            }
        });

        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a snapped month (index not -1) before stepping one month forward.
                int index = getSnapPosition();
                if (index < months.size() && index >= 0) {
                    isPositionChanged = true;
                    scrollToMonthPos(index + 1);
                }
            }
        });
        // These list objects are handed to the adapters and stay the same instances; setUp fills
        // them in place and then notifies.
        months = new ArrayList<>();
        nameMonths = new ArrayList<>();
        blockDays = new ArrayList<>();
        highlightDays = new ArrayList<>();
        dayItemList = new ArrayList<>();
        // The view passes itself as DayAdapter.OnDayClickListener, so day taps come back through
        // onClick.
        monthPagerAdapter = new MonthAdapter(months, getContext(), this);
        rcvMonth.setAdapter(monthPagerAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        rcvMonth.setLayoutManager(linearLayoutManager);

        rcvMonth.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Settling also follows the smooth scrolls started by the buttons and onSelectDay;
                // their flag makes this pass clear it and return.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Log.i(getClass().getSimpleName(), "[init][isPositionChanged]" + isPositionChanged);
                    if (isPositionChanged) {
                        isPositionChanged = false;
                        return;
                    }

                    int index = getSnapPosition();
                    if (index > 0) {
                        scrollToMonthPos(index - 1);
                    } else if (index < months.size() && index >= 0) {
                        scrollToMonthPos(index + 1);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Block manual swiping; months change only through the buttons.
        rcvMonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_SCROLL) {
                    return true;
                }
                return false;
            }
        });

        // This helper decides which month view counts as current; getSnapPosition asks it through
        // linearLayoutManager.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcvMonth);

        setRecycleViewMonth();
    }

    /**
     * Creates a new NameMonthAdapter over the shared nameMonths list and gives the label strip its
     * own snap helper and layout manager; its drag events are consumed like the pager's, so the
     * strip moves only when scrolled from code.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setRecycleViewMonth() {
        nameMonthAdapter = new NameMonthAdapter(getContext(), nameMonths);
        rcvNameMonth.setAdapter(nameMonthAdapter);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcvNameMonth);
        rcvNameMonth.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcvNameMonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_SCROLL) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Selects the label at the target position, scrolls both lists there and sets arrow
     * visibility. An index of -1, as setUp passes, is treated as 0. With 3 months, pos 2 shows the
     * left arrow and hides the right one; pos 0 hides the left arrow.
     */
    private void scrollToMonthPos(int index) {
        int pos = index;
        if (index == - 1) {
            pos = 0;
        }
        for (int i = 0; i < nameMonths.size(); i++) {
            if (i == pos) {
                nameMonths.get(i).setSelected(true);
            } else {
                nameMonths.get(i).setSelected(false);
            }
        }
        // Both lists scroll to the same index because labels and grids share positions;
        // smoothScrollToPosition returns before the scroll ends.
        rcvNameMonth.smoothScrollToPosition(pos);
        rcvMonth.smoothScrollToPosition(pos);
        nameMonthAdapter.notifyDataSetChanged();
        if (pos > 0) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.INVISIBLE);
        }
        if (pos < months.size() - 1) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the adapter position of the month view the snap helper would settle on, or
     * RecyclerView.NO_POSITION (-1) when it finds none.
     */
    public int getSnapPosition() {
        View snapView = this.snapHelper.findSnapView(this.linearLayoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        } else {
            int pos = this.linearLayoutManager.getPosition(snapView);
            Log.i(getClass().getSimpleName(), "[getSnapPosition][pos]" + pos);
            return pos;
        }

    }

    /**
     * Replaces both range bounds with fresh calendars and rebuilds through setUp. The end is kept
     * as an exact instant, so betweenDates admits a cell on the end date only if its time of day
     * is not after the end's.
     */
    public void setStartDate(Date start, Date end) {
        maxCal = Calendar.getInstance(timeZone, locale);
        maxCal.setTime(end);
        minCal = Calendar.getInstance(timeZone, locale);
        minCal.setTime(start);
        setUp();
    }

    /**
     * Builds a grid, a label and the flat cell list for each month from minCal's month through
     * maxCal's. Example: start in November of year Y, end in February of Y+1: November and
     * December pass on year < Y+1, January (0) and February (1) pass on month <= 1, March fails
     * both, giving 4 months. The loop must run at least once, since nameMonths.get(0) throws on an
     * empty list. The first month is always the one shown afterwards.
     */
    public void setUp() {
        monthCounter.setTime(minCal.getTime());
        final int maxMonth = maxCal.get(Calendar.MONTH);
        final int maxYear = maxCal.get(Calendar.YEAR);
        int _pos = 0;
        while ((monthCounter.get(Calendar.MONTH) <= maxMonth
                || monthCounter.get(Calendar.YEAR) < maxYear)
                && monthCounter.get(Calendar.YEAR) < maxYear + 1) {
            // getDays runs before months.add, so months.size() inside it is the index this month
            // is about to take, and every cell stores that index.
            List<DayItem> days = getDays(monthCounter);
            MonthItem monthItem = new MonthItem(monthCounter.get(Calendar.MONTH) + 1, monthCounter.get(Calendar.YEAR), monthCounter.getTime(), days);
            months.add(monthItem);
            dayItemList.addAll(monthItem.getDays());
            Log.i(getClass().getSimpleName(), "[setUp][nameMonths][monthCounter]" + Utils.getMonthOfEnglish(monthCounter.get(Calendar.MONTH) + 1) + " " + monthCounter.get(Calendar.YEAR));
            nameMonths.add(new NameMonth(Utils.getMonthOfEnglish(monthCounter.get(Calendar.MONTH) + 1) + " " + monthCounter.get(Calendar.YEAR), false));
            if (selectedCalendar != null && monthCounter.get(Calendar.MONTH) == selectedCalendar.get(Calendar.MONTH) && monthCounter.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)) {
                _pos = months.size() - 1;
            }
            monthCounter.add(Calendar.MONTH, 1);
        }

        nameMonths.get(0).setSelected(true);
        nameMonthAdapter.notifyDataSetChanged();
        monthPagerAdapter.notifyDataSetChanged();
        Log.i(getClass().getSimpleName(), "[setUp][monthFocusPos]" + _pos);
        scrollToMonthPos(-1);
    }

    /**
     * Builds a 6-week grid starting on the Monday on or before the first of the month.
     * firstDayOfWeek holds the weekday of the 1st; with Monday as 2, a 1st on Sunday (1) gives
     * offset 1 and a step of -6, a 1st on Wednesday (4) gives -2, and a 1st on Monday gives 0.
     */
    private List<DayItem> getDays(Calendar month) {
        List<DayItem> cells = new ArrayList<>();
        Calendar cal = Calendar.getInstance(timeZone, locale);
        cal.setTime(month.getTime());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int offsetDays = cal.getFirstDayOfWeek() - firstDayOfWeek;
        cal.add(Calendar.DAY_OF_MONTH, offsetDays > 0 ? offsetDays - 7 : offsetDays);
        int _month = month.get(Calendar.MONTH);
        // Always 42 cells, so the grid runs into the next month; cells outside the month get
        // monthDay 0 and are never selected or available.
        while (cells.size() < 42) {
            boolean isCurrentMonth = false;
            if (cal.get(Calendar.MONTH) == _month) {
                isCurrentMonth = true;
            }
            boolean isSelected = false;
            // Requiring the current month keeps a padding copy of the selected date from also
            // being marked.
            if (isCurrentMonth && sameDate(selectedCalendar, cal)) {
                isSelected = true;
            }
            boolean isToday = sameDate(cal, today);

            // Recomputed from the current clock for every cell.
            final Calendar tomorrow = Calendar.getInstance(timeZone, locale);

            tomorrow.add(Calendar.DAY_OF_MONTH, 1);

            boolean isHighlighted = containsDate(highlightDays, cal);
            boolean isBlock = containsDate(blockDays, cal);
            boolean isAvailable = isCurrentMonth &&     !isBlock && betweenDates(cal, minCal, maxCal);
            boolean isTomorrow = sameDate(cal, tomorrow);
            if (isToday) {
                isAvailable = false;
            }

            // Tomorrow stays available only until 16:40 today.
            if (isTomorrow) {
                Calendar cutoff = Calendar.getInstance();
                Calendar now = Calendar.getInstance();
                cutoff.set(Calendar.HOUR_OF_DAY, 16);
                cutoff.set(Calendar.MINUTE, 40);
                // Only strictly after 16:40 closes tomorrow: at 16:40 it stays open, at 16:41 or
                // 17:05 it does not.
                if ((now.get(Calendar.HOUR_OF_DAY) > cutoff.get(Calendar.HOUR_OF_DAY)) ||
                        (now.get(Calendar.HOUR_OF_DAY) == cutoff.get(Calendar.HOUR_OF_DAY) &&
                                now.get(Calendar.MINUTE) > cutoff.get(Calendar.MINUTE))) {
                    isAvailable = false;
                } else {
                    isAvailable = true;
                    isCheckDayAfterNextDay = true;
                }
            }
            if (isCheckDayAfterNextDay) isAvailable = true;

            // Calendar.SUNDAY is 1.
            boolean isSunday = cal.get(Calendar.DAY_OF_WEEK) == 1;
            int monthDay;
            if (isCurrentMonth) {
                monthDay = cal.get(Calendar.DAY_OF_MONTH);
            } else {
                monthDay = 0;
            }

            // This last filter wins over everything above it: padding, blocked and out-of-range
            // cells end unavailable whatever the tomorrow rule set.
            if (monthDay == 0 || isBlock || !betweenDates(cal, minCal, maxCal)) {
                isAvailable = false;
            }

            // cells.size() before the add is the cell's index, 0 to 41, and months.size() is the
            // month index this grid will take.
            cells.add(new DayItem(isSelected, isHighlighted, isToday, isSunday, isAvailable,
                    isBlock, monthDay, cal.getTime(), cells.size(), months.size()));
            if (isSelected) {
                currentSelectedDay = cells.get(cells.size() - 1);
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }

    private static boolean containsDate(List<Calendar> dates, Calendar date) {
        for (Calendar c : dates) {
            if (sameDate(date, c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on year, month and day of month, ignoring time; a null on either side gives false,
     * which getDays relies on when no date is selected.
     */
    private static boolean sameDate(Calendar cal, Calendar selectedDate) {
        return cal != null && selectedDate != null && cal.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && cal.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The lower bound is by calendar day, so any time on the start date passes; the upper bound is
     * by instant. Cells carry minCal's time of day, since setUp starts from minCal: with the end
     * at 08:00, a cell on the end date at 09:00 is out, one at 07:00 is in.
     */
    private static boolean betweenDates(Calendar date, Calendar minCal, Calendar maxCal) {
        final Date dateT = date.getTime();
        final Date min = minCal.getTime();
        return (sameDate(date, minCal) || dateT.after(min))
                && (dateT.before(maxCal.getTime()) || dateT.equals(maxCal.getTime()));
    }

    /**
     * Keeps only dates strictly between the range instants, so a date equal to the start or end
     * instant is dropped; the list affects only grids built afterwards by setUp.
     */
    private void setBlockDays(Collection<Date> dates) {
        blockDays.clear();
        for (Date date : dates) {
            if (date.after(minCal.getTime()) && date.before(maxCal.getTime())) {
                final Calendar cal = Calendar.getInstance(timeZone, locale);
                cal.setTime(date);
                blockDays.add(cal);
            }
        }
    }

    /**
     * Same filter as setBlockDays; highlighted days only set isHighlighted and do not change
     * availability.
     */
    private void setHighlightDays(Collection<Date> dates) {
        highlightDays.clear();
        for (Date date : dates) {
            if (date.after(minCal.getTime()) && date.before(maxCal.getTime())) {
                final Calendar cal = Calendar.getInstance(timeZone, locale);
                cal.setTime(date);
                highlightDays.add(cal);
            }
        }
    }

    /**
     * null clears the selection; a date outside the range is ignored and the previous selection
     * stays. The range check uses the current minCal and maxCal, which before setStartDate are
     * both the construction instant, and the stored value affects only grids built later by setUp.
     */
    public void setSelectedDate(Date date) {
        if (date == null) {
            selectedCalendar = null;
            return;
        }
        final Calendar newCal = Calendar.getInstance(timeZone, locale);
        newCal.setTime(date);
        if (betweenDates(newCal, minCal, maxCal)) {
            final Calendar cal = Calendar.getInstance(timeZone, locale);
            cal.setTime(date);
            selectedCalendar = cal;
        }
    }

    /**
     * Entry point for taps from DayAdapter.
     */
    @Override
    public void onClick(DayItem dayItem) {
        onItemClicked(dayItem);
    }

    /**
     * Unselects the previous cell and reports onDateUnselected, then selects the new one and
     * reports onDateSelected, in that order; tapping the selected cell again fires both for the
     * same date. Each change is drawn through the month's holder if one is found, otherwise by
     * rebinding that month.
     */
    private void onItemClicked(DayItem dayItem) {
        if (currentSelectedDay != null) {
            currentSelectedDay.setSelected(false);
            if (onDateSelectListener != null) {
                onDateSelectListener.onDateUnselected(this, currentSelectedDay.getDate());
            }
            // getMonthPos is the months index stored at build time, which is also the adapter
            // position of its grid.
            final RecyclerView.ViewHolder holder = rcvMonth.findViewHolderForPosition(currentSelectedDay.getMonthPos());
            if (holder instanceof MonthAdapter.MonthViewHolder) {
                ((MonthAdapter.MonthViewHolder) holder).updateItem(currentSelectedDay);
            } else {
                monthPagerAdapter.notifyItemChanged(currentSelectedDay.getMonthPos());
            }
        }

        dayItem.setSelected(true);
        if (onDateSelectListener != null) {
            onDateSelectListener.onDateSelected(this, dayItem.getDate());
        }
        currentSelectedDay = dayItem;
        final RecyclerView.ViewHolder holder = rcvMonth.findViewHolderForPosition(currentSelectedDay.getMonthPos());
        if (holder instanceof MonthAdapter.MonthViewHolder) {
            ((MonthAdapter.MonthViewHolder) holder).updateItem(currentSelectedDay);
        } else {
            monthPagerAdapter.notifyItemChanged(currentSelectedDay.getMonthPos());
        }
    }

    public void onSelectDay(Date date) {
        // The month is found by matching this English "MMMM yyyy" text against the names
        // from Utils.getMonthOfEnglish. If nothing matches, monthPos stays 0.
        String nameMonth = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(date);
        int monthPos = 0;
        for (int i = 0; i < nameMonths.size(); i++) {
            if (nameMonth.equals(nameMonths.get(i).getNameMonth())) {
                nameMonths.get(i).setSelected(true);
                monthPos = i;
            } else {
                nameMonths.get(i).setSelected(false);
            }
        }
        nameMonthAdapter.notifyDataSetChanged();
        // Marks this scroll as programmatic so the settling callback returns without moving the
        // pager again.
        isPositionChanged = true;
        rcvMonth.smoothScrollToPosition(monthPos);
        rcvNameMonth.smoothScrollToPosition(monthPos);
        // Dates are compared as day strings, ignoring time; the month position check skips copies
        // of the same date in neighbouring grids' padding, and !isSelect keeps the first match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat = sdf.format(date);
        boolean isSelect = false;
        DayItem dayItemSelect = null;
        for (DayItem dayItem : dayItemList) {
            String dateFormatItem = sdf.format(dayItem.getDate());
            if (dateFormatItem.equals(dateFormat) && dayItem.getMonthPos() == monthPos && !isSelect) {
                dayItemSelect = dayItem;
                isSelect = true;
            }
        }
        // The match is selected whether or not that cell is available; nothing happens when no
        // cell matches.
        if (isSelect) {
            onItemClicked(dayItemSelect);
        }
    }


    /**
     * A null listener is allowed; onItemClicked then skips both callbacks.
     */
    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }
}
