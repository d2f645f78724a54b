/*
 * Holds one calendar cell: the number it shows, its date, its index in the month's day list, a
 * month position, and the flags DayAdapter reads to choose colour and clickability. Only the
 * selected flag can change after construction. Two items are equal when their dates are equal.
 */
package datepicker.datepickerblockday.model;

import java.util.Date;

public class DayItem {
    /**
     * MonthAdapter's updateItem uses this as the cell's index in its month's day grid.
     */
    private int dayPos;
    private int monthPos;
    private boolean isSelected;
    private boolean isToday;
    private boolean isSunday;
    private boolean isHighlighted;
    private boolean isSelectable;
    private boolean isBlock;
    /**
     * Shown as the cell text; 0 or less renders as a blank cell.
     */
    private int value;
    private Date date;

    public DayItem(boolean isSelected, boolean isHighlighted, boolean isToday, boolean isSunday, boolean isSelectable, boolean isBlock, int value, Date date, int dayPos, int monthPos) {
        this.isSelected = isSelected;
        this.isHighlighted = isHighlighted;
        this.isToday = isToday;
        this.isSunday = isSunday;
        this.isSelectable = isSelectable;
        this.isBlock = isBlock;
        this.value = value;
        this.date = date;
        this.dayPos = dayPos;
        this.monthPos = monthPos;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSunday() {
        return isSunday;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public int getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }

    public int getDayPos() {
        return dayPos;
    }

    public int getMonthPos() {
        return monthPos;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DayItem)) return false;
        if (obj == this) return true;

        return this.getDate().equals(((DayItem) obj).getDate());
    }
}
