/*
 * Pairs a month name with a selected flag; the flag is the only value that can change after
 * construction.
 */
package datepicker.datepickerblockday.model;

public class NameMonth {
    private String nameMonth;

    public String getNameMonth() {
        return nameMonth;
    }

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public NameMonth(String nameMonth, boolean selected) {
        this.nameMonth = nameMonth;
        this.selected = selected;
    }
}
