// Stand-in for tcom.trinhnd.datepicker.CalendarPickerView (a fork not served): times-square's
// CalendarPickerView, which does the work (init, inMode, selectDate, OnDateSelectedListener).
package tcom.trinhnd.datepicker;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
