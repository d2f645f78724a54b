/*
 * Callback pair the picker fires when a day loses selection and when another day gains it.
 */
package datepicker.datepickerblockday;

import java.util.Date;

public interface OnDateSelectListener {

    void onDateSelected(DatePickerBlockDayView view, Date date);

    void onDateUnselected(DatePickerBlockDayView view, Date date);
}
