/*
 * Holds one month's number, year, reference date and day list. MonthAdapter shows the month and
 * year as the title and copies the days into its inner grid on bind. Equality compares dates only.
 */
package datepicker.datepickerblockday.model;

import java.util.Date;
import java.util.List;

public class MonthItem {
    private final int month;
    private final int year;
    private final Date date;
    /**
     * Returned as is; MonthViewHolder copies its contents on bind, so later changes to it show
     * only after a rebind.
     */
    private List<DayItem> days;

    public MonthItem(int month, int year, Date date, List<DayItem> days) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.days = days;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public Date getDate() {
        return date;
    }

    public List<DayItem> getDays() {
        return days;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MonthItem)) return false;
        if (obj == this) return true;
        return this.getDate().equals(((MonthItem) obj).getDate());
    }
}
