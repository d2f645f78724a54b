/*
 * Holds layout resource ids as constants; layout_date_picker is the one DatePickerBlockDayView
 * inflates into itself, and it must hold the view ids the picker then looks up.
 */
package datepicker.datepickerblockday;

public final class R$layout {
    public static final int item_day;
    public static final int item_month;
    public static final int item_name_month;
    public static final int layout_date_picker;

    static {
        item_day = 2131558928;
        item_month = 2131558976;
        item_name_month = 2131558978;
        layout_date_picker = 2131559012;
    }
}
