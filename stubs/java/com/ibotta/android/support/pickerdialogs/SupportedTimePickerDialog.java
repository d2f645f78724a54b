// Stand-in for ibotta's SupportedTimePickerDialog (library not served): the framework
// TimePickerDialog, themed as asked.
package com.ibotta.android.support.pickerdialogs;

import android.app.TimePickerDialog;
import android.content.Context;

public class SupportedTimePickerDialog extends TimePickerDialog {

    public SupportedTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener,
                                     int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }
}
