/*
 * Pairs the CalendarPickerView attribute array with index constants, each giving the position of
 * its attribute's value in a TypedArray read with that array.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$styleable {
    public static final int CalendarPickerView_android_background = 0;
    public static final int CalendarPickerView_dayBackground = 1;
    public static final int CalendarPickerView_dayHeaderTextColor = 2;
    public static final int CalendarPickerView_dayTextColor = 3;
    public static final int CalendarPickerView_displayAlwaysDigitNumbers = 4;
    public static final int CalendarPickerView_displayDayNamesHeaderRow = 5;
    public static final int CalendarPickerView_displayHeader = 6;
    public static final int CalendarPickerView_dividerColor = 7;
    public static final int CalendarPickerView_headerTextColor = 8;
    public static final int CalendarPickerView_titleTextStyle = 9;
    /**
     * Entry order must match the indices; for example, titleTextStyle = 9 reads the tenth entry,
     * 2130969782.
     */
    public static final int[] CalendarPickerView = {16842964, 2130969066, 2130969067, 2130969071, 2130969082, 2130969083, 2130969084,
            2130969087, 2130969204, 2130969782, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823,
            2130969824, 2130969834};
}
